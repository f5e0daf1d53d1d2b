// Stand-in for Minecraft 1.12.2 (stubs/, not the game): block position.
package net.minecraft.util.math;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    /** 26 bits of x, 12 of y, 26 of z, as the game packs them. */
    public long func_177986_g() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | (long) z & 0x3FFFFFFL; }

    @Override public boolean equals(Object o) { return o instanceof BlockPos && ((BlockPos) o).func_177986_g() == func_177986_g(); }
    @Override public int hashCode() { return Long.hashCode(func_177986_g()); }
}
