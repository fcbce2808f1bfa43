// Stand-in for NeoForge's @Mod: marks the class that the loader constructs.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String value();
}
