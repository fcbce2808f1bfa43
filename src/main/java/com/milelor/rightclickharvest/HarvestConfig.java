package com.milelor.rightclickharvest;

/**
 * Loader-neutral harvest settings. The loader's config layer populates these fields on load.
 * Fields are public and <em>volatile</em> so values written on load are visible to the threads
 * handling right-clicks.
 */
public final class HarvestConfig {

    // Defaults; any field the config layer doesn't overwrite keeps its value here.
    public static volatile boolean enabled = true;

    /**
     * Exhaustion added per harvest; vanilla removes one saturation or food point per 4.0
     * exhaustion, so 0.005 costs one point per 800 harvests.
     */
    public static volatile boolean hungerEnabled = true;
    public static volatile float hungerPerHarvest = 0.005F;

    public static volatile boolean playSound = true;

    public static volatile boolean allowCocoa = true;
    public static volatile boolean allowNetherWart = true;

    private HarvestConfig() {}
}
