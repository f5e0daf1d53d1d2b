/*
 * Moves the local player along cables. tick either counts down attachCooldown and tries
 * attemptAttach, or, while attached, releases on jump or when the tool is off and otherwise runs
 * ziplineTick. ziplineTick updates a signed speed, advances progress, lifts the rider over blocks
 * and places them. At either end of a cable it calls handleCableSwitch, which continues onto a
 * joining cable or releases. All ride data lives in the passed ClientZiplineState.
 */
package com.melrozo.client;

import com.melrozo.ModConfig;
import com.melrozo.ZiplineBackportMod;

import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * Lógica cliente del zipline.
 */
public class ClientZiplineLogic {
    private static final double EPSILON = 0.05;

    public static void tick(EntityPlayerSP player, ClientZiplineState state, boolean toolActive, boolean jumpPressed) {
        if(!state.actuallyUsing) {
            // While cooling down nothing else runs, so a cooldown of 10 blocks reattaching for 10
            // ticks even with the tool held.
            if(state.attachCooldown > 0) { state.attachCooldown--; return; }
            if(toolActive) attemptAttach(player, state);
            return;
        }
        if(jumpPressed)  { release(player, state, true);  return; }
        if(!toolActive)  { release(player, state, false); return; }
        ziplineTick(player, state);
    }

    private static void attemptAttach(EntityPlayerSP player, ClientZiplineState state) {
        if(player.field_70122_E) return;

        Vec3d playerPos            = player.func_174791_d();
        // The search uses the point hangOffset above the player and each cable's straight chord,
        // not its sagged curve; the first ride tick then moves the rider onto the curve.
        Vec3d offsetPlayerPos      = playerPos.func_72441_c(0, ModConfig.hangOffset, 0);
        Vec3d[] cable              = findClosestCable(offsetPlayerPos, ModConfig.snapRadius);
        if(cable == null) return;
        Vec3d closestPoint         = closestPointOnSegment(cable[0], cable[1], offsetPlayerPos);
        Vec3d playerAttachPos      = closestPoint.func_72441_c(0, -ModConfig.hangOffset, 0);
        // The cable point must be strictly higher than the player's position, so cables at or
        // below it never catch.
        if(closestPoint.field_72448_b <= playerPos.field_72448_b) return;
        if(isInvalidPosition(player, playerAttachPos.func_178788_d(playerPos))) return;

        state.actuallyUsing = true;
        state.cable         = cable;
        state.stuckTicks    = 0;
        state.lift          = 0;
        // Entry speed is the length of the current motion, capped at 0.5 blocks per tick.
        state.speed         = Math.min(new Vec3d(player.field_70159_w, player.field_70181_x, player.field_70179_y).func_72433_c(), 0.5);
        state.progress      = progressOnSegment(cable[0], cable[1], offsetPlayerPos);
        // Direction is +1 when the look vector points within 90 degrees of the start-to-end axis,
        // otherwise -1; an exact perpendicular counts as +1.
        state.directionFactor = player.func_70040_Z().func_72430_b(cable[1].func_178788_d(cable[0]).func_72432_b()) >= 0 ? 1 : -1;

        player.field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v,
            ZiplineBackportMod.SOUND_ATTACH, SoundCategory.PLAYERS, 0.6f, 1.0f, false);
    }

    private static void ziplineTick(EntityPlayerSP player, ClientZiplineState state) {
        if(player.field_70122_E) { release(player, state, false); return; }
        Vec3d[] cable = state.cable;
        if(cable == null) { release(player, state, false); return; }

        Vec3d dir       = cable[1].func_178788_d(cable[0]);
        double length   = dir.func_72433_c();
        if(length < 1e-4) { release(player, state, false); return; }

        double oldProgress       = state.progress;
        double speedWithDir      = state.speed * state.directionFactor;
        double lookAlignment     = player.func_70040_Z().func_72430_b(dir.func_186678_a(1 / length));
        int intendedDir          = lookAlignment >= 0 ? 1 : -1;
        // Velocity moves 5% toward ±1.6 each tick, so from 0 it goes 0.08, then 0.156. Looking the
        // other way slows it through zero before it reverses.
        // Con realisticPhysics manda la gravedad (0.08 por tick) a lo largo de la pendiente:
        // cuesta abajo acelera, cuesta arriba frena.
        speedWithDir             = ModConfig.realisticPhysics
            ? speedWithDir - 0.08 * dir.field_72448_b / length
            : lerp(EPSILON, speedWithDir, 1.6 * intendedDir);
        // With realisticPhysics, dir.y/length is the slope, so a cable falling 3 over length 5
        // adds 0.048 per tick toward its end. The signed speed is then split into an unsigned
        // speed and the sign in directionFactor.
        state.speed              = Math.abs(speedWithDir);
        state.directionFactor    = speedWithDir >= 0 ? 1 : -1;

        // Dividing by length turns blocks per tick into a fraction of the cable: speed 0.5,
        // multiplier 1 and length 10 give 0.05 per tick. The clamp stops progress at exactly 0 or
        // 1, which triggers the switch check.
        double moveDelta = speedWithDir * ModConfig.speedMultiplier / length;
        double newProgress = MathHelper.func_151237_a(oldProgress + moveDelta, 0.0, 1.0);
        state.progress = newProgress;

        Vec3d newPosition = cablePoint(cable, dir, length, newProgress);
        // maxLift is the local sag plus 0.5, so the middle of a 10-block cable allows 1.3. The
        // probe rises in 0.1 steps until the spot is free or past that limit. Lift then drops by
        // at most 0.1 per tick, so the rider eases down after an obstacle.
        double maxLift    = -CableMath.sagOffset(length, newProgress) + 0.5;
        double needed     = 0;
        Vec3d newOffsetPosition = new Vec3d(newPosition.field_72450_a, newPosition.field_72448_b - ModConfig.hangOffset, newPosition.field_72449_c);
        while(needed < maxLift && isBlockedAt(player, newOffsetPosition.func_72441_c(0, needed, 0))) needed += 0.1;
        state.lift = Math.max(needed, state.lift - 0.1);
        newOffsetPosition = newOffsetPosition.func_72441_c(0, state.lift, 0);

        Vec3d lastDir = newOffsetPosition.func_178788_d(player.func_174791_d());
        state.lastDir = lastDir;

        // If even the lifted spot collides, progress and speed are undone and the rider stays put.
        // The 16th blocked tick in a row releases with the jump boost, which also starts the
        // cooldown.
        if(isBlockedAt(player, newOffsetPosition)) {
            state.speed = 0;
            state.progress = oldProgress;
            newProgress = oldProgress;
            newOffsetPosition = player.func_174791_d();
            state.lastDir = lastDir = Vec3d.field_186680_a;
            if(++state.stuckTicks > 15) { release(player, state, true); return; }
        } else {
            state.stuckTicks = 0;
        }

        player.func_70107_b(newOffsetPosition.field_72450_a, newOffsetPosition.field_72448_b, newOffsetPosition.field_72449_c);

        // Cancel vanilla motion and fall damage while attached
        player.field_70159_w = 0.0;
        player.field_70181_x = 0.0;
        player.field_70179_y = 0.0;
        player.field_70143_R = 0.0f;

        // Limb swing animation based on horizontal movement (0.0 - 1.0 range)
        float traveledDistance = MathHelper.func_76129_c((float) (lastDir.field_72450_a * lastDir.field_72450_a + lastDir.field_72449_c * lastDir.field_72449_c)) * 4.0f;
        // The horizontal step is multiplied by 4 and capped at 1, so a 0.2-block step gives 0.8.
        // The swing amount moves 40% of the way to that value each tick.
        if (traveledDistance > 1.0f) traveledDistance = 1.0f;
        player.field_70721_aZ += (traveledDistance - player.field_70721_aZ) * 0.4f;
        player.field_184619_aG += player.field_70721_aZ;

        // The pitch rises with speed, from 0.8 when stopped.
        if(player.field_70173_aa % 4 == 0) {
            player.field_70170_p.func_184134_a(newOffsetPosition.field_72450_a, newOffsetPosition.field_72448_b, newOffsetPosition.field_72449_c,
                ZiplineBackportMod.SOUND_USE, SoundCategory.PLAYERS, 0.4f, 0.8f + (float) state.speed, false);
        }

        // The sign of the signed speed picks which endpoint is treated as the exit.
        if(newProgress >= 1.0 || newProgress <= 0.0) {
            handleCableSwitch(player, state, cable, speedWithDir >= 0, lastDir);
        }
    }

    /**
     * Picks the cable with an endpoint within 0.05 of the exit whose outgoing direction best
     * matches the last movement. maxTurnAngle is compared against a dot product of unit vectors:
     * moving along (1,0,0), a cable leaving toward (0.6,0,0.8) scores 0.6. Speed carries over
     * unchanged, and cables are matched by reference.
     */
    private static void handleCableSwitch(EntityPlayerSP player, ClientZiplineState state,
                                           Vec3d[] currentCable, boolean forward, Vec3d lastDir) {
        Vec3d exitPoint      = forward ? currentCable[1] : currentCable[0];
        Vec3d movementDir    = lastDir.func_72433_c() > 1e-4 ? lastDir.func_72432_b()
            : currentCable[1].func_178788_d(currentCable[0]).func_72432_b();

        Vec3d[] best = null;
        boolean bestStartsAtBeginning = true;
        double bestAlignment = ModConfig.maxTurnAngle;

        for (Vec3d[] other : ClientCableCache.getCables()) {
            if (other == currentCable) continue;
            if (other[0].func_72436_e(exitPoint) < EPSILON * EPSILON) {
                double align = other[1].func_178788_d(other[0]).func_72432_b().func_72430_b(movementDir);
                if (align > bestAlignment) { bestAlignment = align; best = other; bestStartsAtBeginning = true; }
            } else if (other[1].func_72436_e(exitPoint) < EPSILON * EPSILON) {
                double align = other[0].func_178788_d(other[1]).func_72432_b().func_72430_b(movementDir);
                if (align > bestAlignment) { bestAlignment = align; best = other; bestStartsAtBeginning = false; }
            }
        }

        // When no cable qualifies, the ride ends without a jump boost.
        if(best == null) { release(player, state, false); return; }

        state.cable     = best;
        state.progress  = bestStartsAtBeginning ? 0.0 : 1.0;
        // directionFactor is relative to the new cable's own start-to-end axis, so a cable joined at
        // its far end gets -1.
        state.directionFactor = bestStartsAtBeginning ? 1 : -1;
    }

    /**
     * Only an active ride gets the sound and momentum. It adds half the last step (dropping its
     * downward part on a jump), half the horizontal look vector, and 0.5*exitJumpMultiplier upward
     * on a jump.
     */
    private static void release(EntityPlayerSP player, ClientZiplineState state, boolean withJumpBoost) {
        if(state.actuallyUsing) {
            player.field_70170_p.func_184134_a(player.field_70165_t, player.field_70163_u, player.field_70161_v,
                ZiplineBackportMod.SOUND_INTERRUPT, SoundCategory.PLAYERS, 0.5f, 1.0f, false);
            if(withJumpBoost) player.field_70181_x += 0.5 * ModConfig.exitJumpMultiplier;
            if(state.lastDir != null) {
                player.field_70159_w += state.lastDir.field_72450_a * 0.5;
                player.field_70181_x += (withJumpBoost ? Math.max(0, state.lastDir.field_72448_b) : state.lastDir.field_72448_b) * 0.5;
                player.field_70179_y += state.lastDir.field_72449_c * 0.5;
            }
            Vec3d look = player.func_70040_Z();
            player.field_70159_w += look.field_72450_a * 0.5;
            player.field_70179_y += look.field_72449_c * 0.5;
        }
        state.reset();
        // reset leaves attachCooldown alone, so this releaseCooldown-tick wait survives it.
        if(withJumpBoost) state.attachCooldown = ModConfig.releaseCooldown;
    }

    // Geometry helpers
    private static Vec3d[] findClosestCable(Vec3d point, double radius) {
        // Returns the cable whose straight chord is strictly nearest within radius; on a tie the
        // earlier cable in the list wins.
        List<Vec3d[]> cables = ClientCableCache.getCables();
        double nearestSq = radius * radius;
        Vec3d[] nearest  = null;
        for(Vec3d[] cable : cables) {
            Vec3d closest = closestPointOnSegment(cable[0], cable[1], point);
            double distSq = closest.func_72436_e(point);
            if(distSq < nearestSq) { nearestSq = distSq; nearest = cable; }
        }
        return nearest;
    }

    private static Vec3d closestPointOnSegment(Vec3d start, Vec3d end, Vec3d point) {
        double t = progressOnSegment(start, end, point);
        return start.func_178787_e(end.func_178788_d(start).func_186678_a(t));
    }

    /**
     * Gives the fraction along the segment of the point's projection, clamped to 0..1; a segment
     * under 1e-4 long returns 0.
     */
    private static double progressOnSegment(Vec3d start, Vec3d end, Vec3d point) {
        Vec3d dir = end.func_178788_d(start);
        double length = dir.func_72433_c();
        if(length < 1e-4) return 0;
        double t = point.func_178788_d(start).func_72430_b(dir) / (length * length);
        return MathHelper.func_151237_a(t, 0.0, 1.0);
    }

    /**
     * Uses the same curve CableRenderer draws, straight interpolation plus the CableMath sag, so
     * the rider follows the visible chain.
     */
    private static Vec3d cablePoint(Vec3d[] cable, Vec3d dir, double length, double t) {
        return cable[0].func_178787_e(dir.func_186678_a(t)).func_72441_c(0, CableMath.sagOffset(length, t), 0);
    }

    private static boolean isBlockedAt(EntityPlayerSP player, Vec3d pos) {
        // The test box is centred on pos, shrunk 0.02 inward on every side from half of
        // field_70130_N wide and field_70131_O tall.
        double hw = player.field_70130_N / 2.0 - 0.02;
        AxisAlignedBB box = new AxisAlignedBB(
            pos.field_72450_a - hw, pos.field_72448_b + 0.02, pos.field_72449_c - hw,
            pos.field_72450_a + hw, pos.field_72448_b + player.field_70131_O - 0.02, pos.field_72449_c + hw);
        return player.field_70170_p.func_184143_b(box);
    }

    private static boolean isInvalidPosition(EntityPlayerSP player, Vec3d deltaPos) {
        AxisAlignedBB box = player.func_174813_aQ().func_72317_d(deltaPos.field_72450_a, deltaPos.field_72448_b, deltaPos.field_72449_c);
        return player.field_70170_p.func_184143_b(box);
    }

    private static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
