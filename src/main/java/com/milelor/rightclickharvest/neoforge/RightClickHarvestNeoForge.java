/*
 * Wires the mod into NeoForge by registering the common config and listening for its load and
 * reload events, which sync the values into HarvestConfig. It also turns every right click on a
 * block into a HarvestHandler.tryHarvest call. A SUCCESS or FAIL result cancels the event with
 * that interaction result, and any other result lets normal handling continue.
 */
package com.milelor.rightclickharvest.neoforge;

import com.milelor.rightclickharvest.HarvestHandler;
import com.milelor.rightclickharvest.RightClickHarvest;

import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * NeoForge entry point.
 *
 * <p>The mod class constructor accepts an {@link IEventBus} and a
 * {@link ModContainer}. Mod-lifecycle events (config load, etc.) are
 * registered on the mod bus, game events on the global NeoForge bus.
 */
@Mod("rightclickharvest")
public final class RightClickHarvestNeoForge {

    public RightClickHarvestNeoForge(IEventBus modBus, ModContainer container) {
        // The spec is registered before the listeners are added, so the loading event that
        // triggers the first sync has a config to report.
        container.registerConfig(ModConfig.Type.COMMON, NeoForgeConfig.SPEC);

        modBus.addListener(this::onConfigLoad);
        modBus.addListener(this::onConfigReload);

        NeoForge.EVENT_BUS.addListener(this::onRightClickBlock);
        RightClickHarvest.LOGGER.info("Right Click Harvest (NeoForge) initialised");
    }

    private void onConfigLoad(ModConfigEvent.Loading event) {
        // The identity check on the spec makes sync run only for this mod's own config, not for
        // any other config event delivered on the bus.
        if (event.getConfig().getSpec() == NeoForgeConfig.SPEC) {
            NeoForgeConfig.sync();
        }
    }

    private void onConfigReload(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == NeoForgeConfig.SPEC) {
            NeoForgeConfig.sync();
        }
    }

    /**
     * The player, level, position and hand from the event are passed straight to the shared
     * handler, so the harvest logic itself does not depend on NeoForge.
     */
    private void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        HarvestHandler.Result result = HarvestHandler.tryHarvest(
                event.getEntity(),
                event.getLevel(),
                event.getPos(),
                event.getHand()
        );

        switch (result) {
            case SUCCESS -> {
                // Canceling stops the rest of the click handling, and the cancellation result
                // decides what the game reports for the interaction.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
            case FAIL -> {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            }
            // Any other result leaves the event uncanceled, so the block or item behaves as it
            // would without the mod.
            default -> { /* let vanilla handle */ }
        }
    }
}
