/*
 * Holds the mutable ride state owned by ClientZiplineInput and updated by ClientZiplineLogic.
 * reset clears every field except attachCooldown.
 */
package com.melrozo.client;

import net.minecraft.util.math.Vec3d;

public class ClientZiplineState {
    public Vec3d[] cable;
    public double speed;
    public double progress;
    public int directionFactor = 1;
    public Vec3d lastDir;
    public boolean actuallyUsing;
    public int stuckTicks;
    public double lift;
    public int attachCooldown;

    public void reset() {
        cable = null; speed = 0; progress = 0; directionFactor = 1;
        lastDir = null; actuallyUsing = false; stuckTicks = 0; lift = 0;
    }
}
