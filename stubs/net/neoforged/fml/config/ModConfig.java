// Stand-in for NeoForge.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfig {

    public enum Type { COMMON }

    private final ModConfigSpec spec;

    /**
     * Takes only a spec; NeoForge's also holds the type, file and mod.
     */
    public ModConfig(ModConfigSpec spec) { this.spec = spec; }

    public ModConfigSpec getSpec() { return spec; }
}
