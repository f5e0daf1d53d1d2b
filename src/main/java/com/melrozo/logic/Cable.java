package com.melrozo.logic;

import java.util.Collection;

import net.minecraft.util.math.Vec3d;

/**
 * Cable por el que se puede deslizar un jugador. Progress runs 0..1 from start to end.
 */
public interface Cable {

    double getProgress(Vec3d playerPos);

    Vec3d getPoint(double progress);

    Vec3d getClosestPoint(Vec3d pos);

    Vec3d direction(double progress);

    double length();

    /**
     * Cables joined at the end anchor (forward) or the start anchor (backward), never this one.
     */
    Collection<Cable> getNext(boolean forward);
}
