// Stand-in for Minecraft 1.12.2 (stubs/, not the game): the client.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    /** The open screen, null when none. */
    public Object field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return textureManager; }

    /** One thread here, so the task runs at once. */
    public void func_152344_a(Runnable task) { task.run(); }
}
