// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {

    public CropBlock(String name, int maxAge, Item seed, Item produce) {
        super(name, new IntegerProperty("age", 0, maxAge), seed, produce);
    }

    public boolean isMaxAge(BlockState state) { return state.getValue(age) == age.max(); }

    /**
     * Accepts any age unchecked; the game throws outside the property's range.
     */
    public BlockState getStateForAge(int value) { return defaultBlockState().setValue(age, value); }
}
