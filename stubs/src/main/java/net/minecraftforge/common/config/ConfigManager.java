// Stand-in for Forge (stubs/, not Forge): keeps each sync it was asked for.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static final List<String> synced = new ArrayList<>();

    public static void sync(String modid, Config.Type type) { synced.add(modid); }
}
