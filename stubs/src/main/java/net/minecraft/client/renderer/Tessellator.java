// Stand-in for Minecraft 1.12.2 (stubs/, not the game): draw keeps the last batch of vertices.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();
    public List<double[]> lastDrawn = new ArrayList<>();

    public static Tessellator func_178181_a() { return INSTANCE; }
    public BufferBuilder func_178180_c() { return buffer; }
    public void func_78381_a() { lastDrawn = buffer.vertices; }
}
