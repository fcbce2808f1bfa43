// Stand-in for the game's BlockState: a block and its property values, equal by value.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {

    public Block getBlock() { return block; }

    /**
     * Gives null for a property the block lacks; the game throws.
     */
    public Integer getValue(IntegerProperty property) { return values.get(property); }

    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return block + "" + values; }
}
