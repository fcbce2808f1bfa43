// Stand-in for the game's Level; a plain Level is the client's.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores the flags and always returns true, sending none of the updates the game would.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return null; }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
                          float pitch) {
        sounds.add(sound);
    }
}
