package com.milelor.rightclickharvest;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Loader-neutral right-click crop harvesting logic.
 * <p>
 * Loader shells call {@link #tryHarvest} from their block-use event with the current hand, block
 * position, level and player; the handler returns a {@link Result} telling the shell what to
 * hand back.
 * <p>
 * Behaviour:
 * <ul>
 *   <li>Wheat, carrots, potatoes, beetroots (at max age), plus optional Cocoa (age 2) and Nether Wart (age 3)
 *       are supported.</li>
 *   <li>Player must have the matching seed in their inventory (or be in creative mode).</li>
 *   <li>One seed is consumed from inventory; the crop respawns at age 0.</li>
 *   <li>Harvest drops are handled server-side.</li>
 *   <li>Holding an item other than the matching seed lets the vanilla block-use flow proceed.</li>
 * </ul>
 */
public final class HarvestHandler {

    /**
     * Maps one-to-one onto the loader's InteractionResult in each shell, so adding a constant
     * means updating every shell's switch.
     */
    public enum Result {
        /** This event was not for us — let other handlers (and vanilla) deal with it. */
        PASS,
        /** Harvest performed (or accepted on the client). */
        SUCCESS,
        /** Interaction should be rejected. */
        FAIL,
    }

    private HarvestHandler() {}

    public static Result tryHarvest(Player player, Level level, BlockPos pos, InteractionHand hand) {
        if (!HarvestConfig.enabled) return Result.PASS;
        // Only the main hand is handled, so a click that also fires for the off hand cannot
        // harvest twice.
        if (hand != InteractionHand.MAIN_HAND) return Result.PASS;
        // Sneaking leaves the click to vanilla, for example to place the held seed normally.
        if (player.isShiftKeyDown()) return Result.PASS;
        // Adventure and spectator players may not alter blocks.
        if (!player.mayBuild()) return Result.PASS;

        BlockState state = level.getBlockState(pos);
        if (!isHandledCrop(state)) return Result.PASS;

        Item seed = seedItem(state);
        if (seed == null) return Result.PASS;

        ItemStack held = player.getItemInHand(hand);
        // An empty hand or the matching seed proceeds; any other item goes to the vanilla
        // block-use flow.
        if (!held.isEmpty() && held.getItem() != seed) return Result.PASS;

        if (!isMature(state)) return Result.PASS;

        // The client answers before the inventory and creative checks, so it accepts any mature
        // crop; those checks run only on the server.
        if (!(level instanceof ServerLevel serverLevel)) {
            // Client-side: signal acceptance; the actual work happens on the server.
            return Result.SUCCESS;
        }

        boolean creative = player.getAbilities().instabuild;
        // Returning PASS here leaves the block untouched and lets vanilla handle the click.
        if (!creative && !hasSeedInInventory(player, seed)) return Result.PASS;

        // The seed is taken before the harvest, and creative players never lose one.
        if (!creative) consumeSeedFromInventory(player, seed);

        harvestOne(serverLevel, pos, state, player, held);

        if (HarvestConfig.hungerEnabled) {
            player.causeFoodExhaustion(HarvestConfig.hungerPerHarvest);
        }

        return Result.SUCCESS;
    }

    private static boolean isHandledCrop(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof CropBlock) return true;
        // Cocoa and Nether Wart can be switched off in config; every CropBlock is always accepted.
        if (block instanceof NetherWartBlock) return HarvestConfig.allowNetherWart;
        if (block instanceof CocoaBlock) return HarvestConfig.allowCocoa;
        return false;
    }

    private static boolean isMature(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof CropBlock crop) return crop.isMaxAge(state);
        // Nether Wart and Cocoa have no isMaxAge, so their mature ages are fixed here.
        if (block instanceof NetherWartBlock) return state.getValue(NetherWartBlock.AGE) >= 3;
        if (block instanceof CocoaBlock) return state.getValue(CocoaBlock.AGE) >= 2;
        return false;
    }

    /**
     * Crops match by exact block, so a CropBlock not listed gets null here and tryHarvest passes.
     */
    private static Item seedItem(BlockState state) {
        Block block = state.getBlock();
        if (block == Blocks.WHEAT) return Items.WHEAT_SEEDS;
        if (block == Blocks.CARROTS) return Items.CARROT;
        if (block == Blocks.POTATOES) return Items.POTATO;
        if (block == Blocks.BEETROOTS) return Items.BEETROOT_SEEDS;
        if (block instanceof NetherWartBlock) return Items.NETHER_WART;
        if (block instanceof CocoaBlock) return Items.COCOA_BEANS;
        return null;
    }

    private static boolean hasSeedInInventory(Player player, Item seed) {
        Inventory inv = player.getInventory();
        for (int i = 0, n = inv.getContainerSize(); i < n; i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.getItem() == seed) return true;
        }
        return false;
    }

    /** Consume one seed from the smallest stack that contains the seed. */
    private static void consumeSeedFromInventory(Player player, Item seed) {
        Inventory inv = player.getInventory();
        int bestSlot = -1;
        int bestCount = Integer.MAX_VALUE;
        for (int i = 0, n = inv.getContainerSize(); i < n; i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.getItem() == seed && stack.getCount() < bestCount) {
                bestCount = stack.getCount();
                bestSlot = i;
            }
        }
        if (bestSlot != -1) {
            inv.getItem(bestSlot).shrink(1);
        }
    }

    private static void harvestOne(ServerLevel level, BlockPos pos, BlockState state, Player player, ItemStack tool) {
        BlockState replant = replantState(state);
        if (replant == null) return;

        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Drops are computed from the mature state and block entity before the block is replaced,
        // since afterwards only the age-0 state is there.
        List<ItemStack> drops = Block.getDrops(state, level, pos, blockEntity, player, tool);

        // UPDATE_ALL notifies neighbours and syncs the replanted block to clients.
        level.setBlock(pos, replant, Block.UPDATE_ALL);

        for (ItemStack stack : drops) {
            // Empty stacks are skipped so no empty item entities are spawned.
            if (!stack.isEmpty()) Block.popResource(level, pos, stack);
        }

        if (HarvestConfig.playSound) {
            // A null player sends the sound to everyone nearby, including the harvester.
            level.playSound(null, pos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    private static BlockState replantState(BlockState state) {
        Block block = state.getBlock();
        if (block instanceof CropBlock crop) return crop.getStateForAge(0);
        // setValue keeps the other properties, such as cocoa's facing, so the pod stays attached
        // to the same side.
        if (block instanceof NetherWartBlock) return state.setValue(NetherWartBlock.AGE, 0);
        if (block instanceof CocoaBlock) return state.setValue(CocoaBlock.AGE, 0);
        return null;
    }
}
