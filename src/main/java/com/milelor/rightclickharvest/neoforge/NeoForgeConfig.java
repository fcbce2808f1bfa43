/*
 * Declares the mod's settings as a NeoForge config spec and copies their current values into the
 * static fields of HarvestConfig when sync is called. A single builder collects each entry in
 * field order, and the finished SPEC is what the mod entry point registers, so HarvestConfig only
 * reflects the file after a load or reload triggers sync.
 */
package com.milelor.rightclickharvest.neoforge;

import com.milelor.rightclickharvest.HarvestConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * NeoForge {@link ModConfigSpec}-based config whose values are synced into
 * {@link HarvestConfig}.
 */
public final class NeoForgeConfig {

    private NeoForgeConfig() {}

    /**
     * The builder is shared by every field initializer below, and static fields initialize top to
     * bottom, so each define call runs before build.
     */
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue     ENABLED =
            B.comment("Master kill switch.").define("enabled", true);

    public static final ModConfigSpec.BooleanValue     HUNGER_ENABLED =
            B.comment("Drain hunger when harvesting.").define("hunger.enabled", true);

    /**
     * Values outside 0.0 to 1.0 are rejected by the spec and replaced with the 0.005 default.
     */
    public static final ModConfigSpec.DoubleValue      HUNGER_PER_HARVEST =
            B.comment("Exhaustion per harvested crop. Vanilla mining = 0.005.")
                    .defineInRange("hunger.per_harvest", 0.005, 0.0, 1.0);

    public static final ModConfigSpec.BooleanValue     PLAY_SOUND =
            B.define("fx.play_sound", true);

    public static final ModConfigSpec.BooleanValue     ALLOW_COCOA =
            B.define("crops.allow_cocoa", true);

    public static final ModConfigSpec.BooleanValue     ALLOW_NETHER_WART =
            B.define("crops.allow_nether_wart", true);

    /**
     * This must stay the last builder call, because entries defined after build would not be part
     * of SPEC.
     */
    public static final ModConfigSpec SPEC = B.build();

    /** Pull values from the spec into {@link HarvestConfig}. Call on load and reload. */
    public static void sync() {
        HarvestConfig.enabled          = ENABLED.get();
        HarvestConfig.hungerEnabled    = HUNGER_ENABLED.get();
        // The getter yields a boxed Double, so the cast first unboxes it to double and then
        // narrows it to float, for example 0.005 becomes 0.005f.
        HarvestConfig.hungerPerHarvest = (float) (double) HUNGER_PER_HARVEST.get();
        HarvestConfig.playSound        = PLAY_SOUND.get();
        HarvestConfig.allowCocoa       = ALLOW_COCOA.get();
        HarvestConfig.allowNetherWart  = ALLOW_NETHER_WART.get();
    }
}
