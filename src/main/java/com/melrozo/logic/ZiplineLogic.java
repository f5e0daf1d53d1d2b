/*
 * Switches a player's zipline flight on and off on the server, using per-player state from a
 * capability. Granting records whether the player was already flying so that revoking can restore
 * it. Both directions push the abilities change and broadcast an animation flag to all clients.
 * The other helpers read or stamp that state, falling back to false or 0 when a player has none.
 */
package com.melrozo.logic;

import com.melrozo.ModConfig;
import com.melrozo.capability.ZiplineCapability;
import com.melrozo.capability.ZiplineState;
import com.melrozo.network.PacketZiplineAnimState;
import com.melrozo.network.ZiplineNetwork;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ZiplineLogic {

    /**
     * Returns false when world.field_72995_K is set or the player has no state. If flight is
     * already granted it returns true early, so the saved flying flag is not overwritten with the
     * zipline's own flight. Without useAnywhere, a cable must lie within twice snapRadius of the
     * player's position raised by hangOffset.
     */
    public static boolean tryGrantFlight(World world, EntityPlayer player) {
        if (world.field_72995_K) return false;
        ZiplineState state = ZiplineCapability.get(player);
        if (state == null) return false;
        if (state.isFlightGranted()) return true;
        Vec3d offset = player.func_174791_d().func_72441_c(0, ModConfig.hangOffset, 0);
        StraightCable cable = CableManager.get(world).getClosestCable(offset, ModConfig.snapRadius * 2.0);
        if (cable == null && !ModConfig.useAnywhere) return false;
        state.setFlightGranted(true);
        // Saved before it is overwritten so that revokeFlight can restore it.
        state.setWasFlyingBeforeZipline(player.field_71075_bZ.field_75100_b);
        player.field_71075_bZ.field_75100_b = true;
        player.func_71016_p();
        ZiplineNetwork.CHANNEL.sendToAll(new PacketZiplineAnimState(player.func_145782_y(), true));
        return true;
    }

    public static void refresh(EntityPlayer player) {
        ZiplineState state = ZiplineCapability.get(player);
        // Stores the player's current field_70173_aa as the last input refresh.
        if (state != null) state.setLastInputRefreshTick(player.field_70173_aa);
    }

    public static void revokeFlight(EntityPlayer player) {
        ZiplineState state = ZiplineCapability.get(player);
        // Does nothing unless flight is granted, so repeated calls send no packets and leave the
        // player's own flying setting alone.
        if (state == null || !state.isFlightGranted()) return;
        state.setFlightGranted(false);
        player.field_71075_bZ.field_75100_b = state.wasFlyingBeforeZipline();
        player.func_71016_p();
        ZiplineNetwork.CHANNEL.sendToAll(new PacketZiplineAnimState(player.func_145782_y(), false));
    }

    public static long getLastInputRefreshTick(EntityPlayer player) {
        ZiplineState state = ZiplineCapability.get(player);
        return state == null ? 0L : state.getLastInputRefreshTick();
    }

    public static boolean isFlightGranted(EntityPlayer player) {
        ZiplineState state = ZiplineCapability.get(player);
        return state != null && state.isFlightGranted();
    }
}
