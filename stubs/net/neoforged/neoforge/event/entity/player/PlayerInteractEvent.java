// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {

    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {

        private final Player player;
        private final Level level;
        private final BlockPos pos;
        private final InteractionHand hand;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        /**
         * Unlike the NeoForge event, which is built from a block hit result, this stub offers no
         * face or hit vector.
         */
        public RightClickBlock(Player player, Level level, BlockPos pos, InteractionHand hand) {
            this.player = player;
            this.level = level;
            this.pos = pos;
            this.hand = hand;
        }

        public Player getEntity() { return player; }

        public Level getLevel() { return level; }

        public BlockPos getPos() { return pos; }

        public InteractionHand getHand() { return hand; }

        public InteractionResult getCancellationResult() { return cancellationResult; }

        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
