// Stand-in for Minecraft 1.12.2 (stubs/, not the game): the server; its worlds by dimension.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class MinecraftServer {
    public final Map<Integer, World> worlds = new HashMap<>();

    public World func_71218_a(int dimension) { return worlds.get(dimension); }

    /** One thread here, so the task runs at once. */
    public void func_152344_a(Runnable task) { task.run(); }
}
