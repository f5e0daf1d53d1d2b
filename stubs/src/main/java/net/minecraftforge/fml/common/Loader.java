// Stand-in for Forge (stubs/, not Forge): answers which mods the start listed as loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> loadedMods = new HashSet<>();

    public static boolean isModLoaded(String modid) { return loadedMods.contains(modid); }
}
