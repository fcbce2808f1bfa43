// Start example: does the loaders' and the game's part, and prints what each right-click did.

import com.milelor.rightclickharvest.fabric.RightClickHarvestFabric;
import com.milelor.rightclickharvest.neoforge.RightClickHarvestNeoForge;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Runs one fixed sequence. Crop i goes to x = i, y = 64, slot i is selected, and each click's
 * result is printed together with the block, held stack, drops, sounds and exhaustion that follow
 * it.
 */
public final class HarvestExample {

    // Hotbar slot i holds the seed of crop i, and the player selects it before a click; the last crop is unripe.
    private static final Item[] SEEDS = {Items.WHEAT_SEEDS, Items.CARROT, Items.POTATO, Items.BEETROOT_SEEDS,
            Items.NETHER_WART, Items.COCOA_BEANS};
    /**
     * There are seven states for six seeds. Index 6 is wheat at age 3, and place() selects slot 6
     * % 6 = 0, the wheat seeds, so the unripe click is made with the right seed in hand.
     */
    private static final BlockState[] CROPS = {Blocks.WHEAT.getStateForAge(7), Blocks.CARROTS.getStateForAge(7),
            Blocks.POTATOES.getStateForAge(7), Blocks.BEETROOTS.getStateForAge(3),
            Blocks.NETHER_WART.defaultBlockState().setValue(NetherWartBlock.AGE, 3),
            Blocks.COCOA.defaultBlockState().setValue(CocoaBlock.AGE, 2), Blocks.WHEAT.getStateForAge(3)};

    /**
     * Both passes share the same level and player, so seeds used and exhaustion gained under
     * Fabric carry on into the NeoForge clicks.
     */
    private static final ServerLevel LEVEL = new ServerLevel();
    private static final Player PLAYER = new Player();

    private HarvestExample() {}

    public static void main(String[] args) {
        // Slot i gets four of seed i, so whatever slot place() selects holds the seed of that
        // crop.
        for (int i = 0; i < SEEDS.length; i++) PLAYER.getInventory().setItem(i, new ItemStack(SEEDS[i], 4));

        // As the Fabric loader does; its config is config/rightclickharvest.properties here.
        new RightClickHarvestFabric().onInitialize();
        for (int i = 0; i < CROPS.length; i++) {
            report("Fabric", i, UseBlockCallback.EVENT.invoker()
                    .interact(PLAYER, LEVEL, InteractionHand.MAIN_HAND, new BlockHitResult(place(i))));
        }

        // As NeoForge does: construct the mod on its mod bus, load its configs, then post the clicks.
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new RightClickHarvestNeoForge(modBus, container);
        // The configs the constructor registered are collected on the container. Loading is posted
        // for each of them before any click, so HarvestConfig holds their values when the handler
        // runs.
        for (ModConfig config : container.configs) modBus.post(new ModConfigEvent.Loading(config));
        // Only indices 0 and 6 are clicked. place() resets index 0 to ripe wheat, so one click
        // harvests and the other meets an unripe crop.
        for (int i : new int[] {0, 6}) {
            PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(
                    new PlayerInteractEvent.RightClickBlock(PLAYER, LEVEL, place(i), InteractionHand.MAIN_HAND));
            report("NeoForge", i, "cancelled " + event.isCanceled() + " with " + event.getCancellationResult());
        }
    }

    private static BlockPos place(int i) {
        LEVEL.setBlock(new BlockPos(i, 64, 0), CROPS[i], Block.UPDATE_ALL);
        // A main-hand click uses the selected slot, so this line decides which seed is held.
        PLAYER.getInventory().selected = i % SEEDS.length;
        return new BlockPos(i, 64, 0);
    }

    private static void report(String loader, int i, Object result) {
        // Exhaustion is never reset, so the printed value is the running total over all clicks so
        // far.
        System.out.printf("[%s] %s: %s; now %s, seeds left %s, dropped %s, sounds %s, exhaustion %.3f%n",
                loader, CROPS[i], result, LEVEL.getBlockState(new BlockPos(i, 64, 0)),
                PLAYER.getItemInHand(InteractionHand.MAIN_HAND), LEVEL.dropped, LEVEL.sounds, PLAYER.exhaustion);
        // The drops and sounds are cleared after each line, so the next line shows only its own
        // click's drops and sounds.
        LEVEL.dropped.clear();
        LEVEL.sounds.clear();
    }
}
