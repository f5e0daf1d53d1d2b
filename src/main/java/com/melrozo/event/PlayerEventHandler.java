/*
 * Keeps cable state consistent around player lifecycle and block breaking. Each player entity gets
 * a zipline state capability, and logging in resyncs the cable set of the player's world. Logging
 * out drops the player's pending anchor and revokes any granted flight. Breaking a block removes
 * the cables anchored at it.
 */
package com.melrozo.event;

import com.melrozo.ZiplineBackportMod;
import com.melrozo.capability.ZiplineCapability;
import com.melrozo.logic.CableManager;
import com.melrozo.logic.ZiplineLogic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID)
public class PlayerEventHandler {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players receive the capability; other entities get nothing attached.
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(ZiplineBackportMod.id("zipline_state"), new ZiplineCapability.Provider());
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        CableManager.get(event.player.field_70170_p).syncToAllPlayers();
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Pending anchors are keyed by the same player id ItemCableAnchor uses, so a half-placed
        // cable does not survive a relog.
        CableManager.clearPending(event.player.func_110124_au());
        ZiplineLogic.revokeFlight(event.player);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getWorld().field_72995_K) return;
        // The key is built exactly like ItemCableAnchor's anchorKey, so breaking the block that a
        // cable end was placed on finds that cable.
        CableManager.get(event.getWorld()).removeCablesAtAnchor(event.getPos().func_177986_g());
    }
}
