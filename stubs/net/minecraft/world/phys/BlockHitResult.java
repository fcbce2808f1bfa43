// Stand-in for the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public final class BlockHitResult {

    private final BlockPos pos;

    /**
     * Holds only the position; the game's also has the face and hit point.
     */
    public BlockHitResult(BlockPos pos) { this.pos = pos; }

    public BlockPos getBlockPos() { return pos; }
}
