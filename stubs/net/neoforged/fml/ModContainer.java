// Stand-in for NeoForge.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {

    public final List<ModConfig> configs = new ArrayList<>();

    /**
     * Ignores the type and never loads or fires events, unlike NeoForge.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(spec)); }
}
