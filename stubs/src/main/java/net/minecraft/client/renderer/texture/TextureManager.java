// Stand-in for Minecraft 1.12.2 (stubs/, not the game): keeps the texture bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) { bound = texture; }
}
