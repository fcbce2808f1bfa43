// Stand-in for the game's Block; a block with an age drops its produce at the top age and a seed at any.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {

    public static final int UPDATE_ALL = 3;

    private final String name;
    final IntegerProperty age;
    private final Item seed;
    private final Item produce;

    public Block(String name, IntegerProperty age, Item seed, Item produce) {
        this.name = name;
        this.age = age;
        this.seed = seed;
        this.produce = produce;
    }

    public BlockState defaultBlockState() {
        return new BlockState(this, age == null ? Map.of() : Map.of(age, age.min()));
    }

    /**
     * Ignores everything but the state and gives fixed drops, where the game rolls the loot table
     * using the tool and the player.
     */
    public static List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
                                           Player player, ItemStack tool) {
        Block block = state.getBlock();
        List<ItemStack> drops = new ArrayList<>();
        if (block.seed == null) return drops;
        if (state.getValue(block.age) == block.age.max()) drops.add(new ItemStack(block.produce, 1));
        drops.add(new ItemStack(block.seed, 1));
        return drops;
    }

    /**
     * Records the stack instead of spawning an item entity.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.dropped.add(stack); }

    @Override
    public String toString() { return name; }
}
