// Stand-in for Minecraft 1.12.2 (stubs/, not the game): keeps the vertices given to it: x, y, z, u, v.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    List<double[]> vertices = new ArrayList<>();
    private final double[] current = new double[5];

    public void func_181668_a(int mode, VertexFormat format) { vertices = new ArrayList<>(); }

    public BufferBuilder func_181662_b(double x, double y, double z) { current[0] = x; current[1] = y; current[2] = z; return this; }
    public BufferBuilder func_187315_a(double u, double v) { current[3] = u; current[4] = v; return this; }
    public void func_181675_d() { vertices.add(current.clone()); }
}
