// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a world's saved data, kept in memory by name.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

public class MapStorage {
    private final Map<String, WorldSavedData> data = new HashMap<>();

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name) {
        WorldSavedData found = data.get(name);
        return clazz.isInstance(found) ? found : null;
    }

    public void func_75745_a(String name, WorldSavedData value) { data.put(name, value); }
}
