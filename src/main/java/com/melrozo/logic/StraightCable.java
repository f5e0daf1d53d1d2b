/*
 * Models one straight cable segment whose direction and length are computed once at construction.
 * A position is projected onto the segment as a progress fraction from 0 at start to 1 at end, and
 * getPoint maps progress back to a world position, so getClosestPoint is the two combined.
 * Neighbours are found through the owning manager by matching anchor keys. Identity rests only on
 * the id, which the NBT methods store as two longs alongside the endpoints and keys.
 */
package com.melrozo.logic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

public class StraightCable implements Cable {
    public final UUID id;
    public final Vec3d start, end;
    public final Vec3d direction;
    public final double length;

    public final long startAnchorKey;
    public final long endAnchorKey;

    private final CableManager manager;

    public StraightCable(CableManager manager, UUID id, Vec3d start, Vec3d end,
                         long startAnchorKey, long endAnchorKey) {
        this.manager = manager;
        this.id = id;
        this.start = start;
        this.end = end;
        // Unit vector from start toward end, reused by every progress and point calculation.
        this.direction = end.func_178788_d(start).func_72432_b();
        this.length = start.func_72438_d(end);
        this.startAnchorKey = startAnchorKey;
        this.endAnchorKey = endAnchorKey;
    }

    @Override
    public double getProgress(Vec3d playerPos) {
        Vec3d playerToStart = playerPos.func_178788_d(start);
        double t = playerToStart.func_72430_b(direction) / length;
        return MathHelper.func_151237_a(t, 0.0, 1.0);
    }

    @Override
    public Vec3d getPoint(double progress) { return start.func_178787_e(direction.func_186678_a(progress * length)); }

    @Override
    public Vec3d getClosestPoint(Vec3d pos) { return getPoint(getProgress(pos)); }

    @Override
    public Vec3d direction(double progress) { return direction; }

    @Override
    public double length() { return length; }

    @Override
    public Collection<Cable> getNext(boolean forward) {
        if (manager == null) return Collections.emptyList();
        long anchorKey = forward ? endAnchorKey : startAnchorKey;
        List<Cable> result = new ArrayList<>();
        for (StraightCable other : manager.getCablesAtAnchor(anchorKey)) {
            if (!other.id.equals(this.id)) result.add(other);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StraightCable)) return false;
        return id.equals(((StraightCable) o).id);
    }

    @Override
    public int hashCode() { return Objects.hash(id); }


    /**
     * Tag names must match readFromNBT; the id is split into its two 64-bit halves.
     */
    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74772_a("idMost",  id.getMostSignificantBits());
        tag.func_74772_a("idLeast", id.getLeastSignificantBits());
        tag.func_74780_a("sx", start.field_72450_a); tag.func_74780_a("sy", start.field_72448_b); tag.func_74780_a("sz", start.field_72449_c);
        tag.func_74780_a("ex", end.field_72450_a);   tag.func_74780_a("ey", end.field_72448_b);   tag.func_74780_a("ez", end.field_72449_c);
        tag.func_74772_a("startAnchor", startAnchorKey);
        tag.func_74772_a("endAnchor",   endAnchorKey);
        return tag;
    }

    /**
     * Direction and length are not stored; the constructor recomputes them from the endpoints.
     */
    public static StraightCable readFromNBT(CableManager manager, NBTTagCompound tag) {
        UUID id = new UUID(tag.func_74763_f("idMost"), tag.func_74763_f("idLeast"));
        Vec3d start = new Vec3d(tag.func_74769_h("sx"), tag.func_74769_h("sy"), tag.func_74769_h("sz"));
        Vec3d end   = new Vec3d(tag.func_74769_h("ex"), tag.func_74769_h("ey"), tag.func_74769_h("ez"));
        long startAnchor = tag.func_74763_f("startAnchor");
        long endAnchor   = tag.func_74763_f("endAnchor");
        return new StraightCable(manager, id, start, end, startAnchor, endAnchor);
    }
}
