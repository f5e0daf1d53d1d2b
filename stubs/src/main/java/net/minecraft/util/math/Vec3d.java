// Stand-in for Minecraft 1.12.2 (stubs/, not the game): immutable 3D vector.
package net.minecraft.util.math;

/**
 * There is no equals or hashCode here, so two vectors with the same coordinates are unequal,
 * whereas the game's Vec3d compares coordinates.
 */
public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vec3d func_178788_d(Vec3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }
    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vec3d func_186678_a(double f) { return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }

    public Vec3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4 ? field_186680_a : func_186678_a(1.0 / len);
    }

    public double func_72433_c() { return Math.sqrt(func_72430_b(this)); }
    public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }

    public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public double func_72436_e(Vec3d v) { Vec3d d = func_178788_d(v); return d.func_72430_b(d); }
    public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }

    @Override
    public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
