/*
 * Loads harvest settings from a properties file in the Fabric config directory into
 * HarvestConfig's static fields. load reads the file if it exists, then apply overwrites each
 * field through bool or floatv. If no file exists, load applies an empty set, which leaves every
 * field as it was, and writeDefaults creates the file.
 */
package com.milelor.rightclickharvest.fabric;

import com.milelor.rightclickharvest.HarvestConfig;
import com.milelor.rightclickharvest.RightClickHarvest;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads {@code config/rightclickharvest.properties} and pushes values into {@link HarvestConfig}.
 * Missing file → defaults are written so players have a file to edit.
 */
public final class FabricConfig {

    private static final String FILE_NAME = "rightclickharvest.properties";

    private FabricConfig() {}

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        Properties p = new Properties();
        if (Files.exists(path)) {
            try (BufferedReader in = Files.newBufferedReader(path)) {
                p.load(in);
            } catch (IOException e) {
                RightClickHarvest.LOGGER.warn("Failed to read {} — using defaults", path, e);
            }
            // This runs even after a read error, so p may be empty or only partly filled, and any
            // key it lacks keeps the field's current value.
            apply(p);
        } else {
            // No file yet — apply the defaults, then write them so players have something to edit.
            apply(new Properties());
            // A failed write is only logged, and the values already applied stay in effect.
            writeDefaults(path);
        }
    }

    private static void apply(Properties p) {
        // Each fallback is the field's current value, so a key absent from the file leaves that
        // field unchanged.
        HarvestConfig.enabled = bool(p, "enabled", HarvestConfig.enabled);
        HarvestConfig.hungerEnabled = bool(p, "hunger_enabled", HarvestConfig.hungerEnabled);
        HarvestConfig.hungerPerHarvest = floatv(p, "hunger_per_harvest", HarvestConfig.hungerPerHarvest);
        HarvestConfig.playSound = bool(p, "play_sound", HarvestConfig.playSound);
        HarvestConfig.allowCocoa = bool(p, "allow_cocoa", HarvestConfig.allowCocoa);
        HarvestConfig.allowNetherWart = bool(p, "allow_nether_wart", HarvestConfig.allowNetherWart);
    }

    private static void writeDefaults(Path path) {
        // These values match HarvestConfig's initial field values, so loading this file later
        // gives the same settings.
        String body = """
                # Right Click Harvest — Fabric configuration
                #
                # Right-click a mature crop with an empty hand or with the matching seed.
                # One seed is consumed from your inventory to replant the crop.
                enabled=true

                # Hunger
                hunger_enabled=true
                hunger_per_harvest=0.005

                # FX
                play_sound=true

                # Crop families
                allow_cocoa=true
                allow_nether_wart=true
                """;
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, body);
        } catch (IOException e) {
            RightClickHarvest.LOGGER.warn("Failed to write default {}", path, e);
        }
    }

    private static boolean bool(Properties p, String k, boolean def) {
        String v = p.getProperty(k);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value like
        // "yes" turns the option off instead of keeping the default.
        return v == null ? def : Boolean.parseBoolean(v.trim());
    }

    private static float floatv(Properties p, String k, float def) {
        try {
            // A missing key falls back to String.valueOf(def), which parses back to def; text such
            // as "abc" throws and returns def.
            return Float.parseFloat(p.getProperty(k, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
