/*
 * Holds the cable list as a volatile reference that setCables replaces with a fresh copy. Renderer
 * and zipline logic iterate a snapshot that later edits to the caller's list cannot change.
 */
package com.melrozo.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.Vec3d;

/**
 * Cache de cables en cliente.
 */
public class ClientCableCache {
    private static volatile List<Vec3d[]> cables = Collections.emptyList();

    public static void setCables(List<Vec3d[]> newCables) {
        cables = new ArrayList<>(newCables);
    }

    public static List<Vec3d[]> getCables() {
        return cables;
    }

    public static boolean hasCableNear(Vec3d point, double radius) {
        double radiusSq = radius * radius;
        for (Vec3d[] cable : cables) {
            if (closestPointOnSegment(cable[0], cable[1], point).func_72436_e(point) < radiusSq)
                return true;
        }
        return false;
    }

    /**
     * Clamps the projection to the segment: from (0,0,0) to (10,0,0), the point (15,2,0) gives
     * t=1.5, which is clamped to 1 and returns the end.
     */
    public static Vec3d closestPointOnSegment(Vec3d start, Vec3d end, Vec3d point) {
        Vec3d dir   = end.func_178788_d(start);
        double len  = dir.func_72433_c();
        if (len < 1.0E-4) return start;
        double t = point.func_178788_d(start).func_72430_b(dir) / (len * len);
        t = Math.max(0.0, Math.min(1.0, t));
        return start.func_178787_e(dir.func_186678_a(t));
    }
}
