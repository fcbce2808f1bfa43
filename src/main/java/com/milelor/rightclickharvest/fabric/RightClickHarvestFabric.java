package com.milelor.rightclickharvest.fabric;

import com.milelor.rightclickharvest.HarvestHandler;
import com.milelor.rightclickharvest.RightClickHarvest;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.world.InteractionResult;

/**
 * Fabric entrypoint. Subscribes a UseBlockCallback that forwards right-clicks to the shared
 * {@link HarvestHandler}. The callback fires on both client and server; on the client the handler
 * returns {@code SUCCESS} for a harvestable crop while the actual harvest happens on the server.
 */
public final class RightClickHarvestFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Config loads before the callback is registered, so the first right-click already sees
        // the file's values.
        FabricConfig.load();

        // PASS lets other callbacks and vanilla run; SUCCESS stops the chain and, on the client,
        // tells the server the click was used.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            HarvestHandler.Result result = HarvestHandler.tryHarvest(
                    player, level, hitResult.getBlockPos(), hand);
            // The switch covers every Result constant, so adding one without a case fails to
            // compile.
            return switch (result) {
                case SUCCESS -> InteractionResult.SUCCESS;
                case FAIL -> InteractionResult.FAIL;
                case PASS -> InteractionResult.PASS;
            };
        });

        RightClickHarvest.LOGGER.info("Right Click Harvest (Fabric) initialised");
    }
}
