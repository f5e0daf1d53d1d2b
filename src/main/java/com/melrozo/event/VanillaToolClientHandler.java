/*
 * Client half of the vanilla-tool path. All three right-click variants funnel into tryStart, which
 * checks the config flag, the world side, that the clicker is the local player and that the held
 * stack matches. When a cable is within reach, it sets ClientZiplineInput.active. The click itself
 * is not cancelled here; VanillaToolEventHandler does that on the other side.
 */
package com.melrozo.event;

import com.melrozo.ModConfig;
import com.melrozo.ZiplineBackportMod;
import com.melrozo.client.ClientCableCache;
import com.melrozo.client.ClientZiplineInput;
import com.melrozo.item.ZiplineToolMatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Lado cliente de las herramientas vanilla: al hacer clic derecho con una
 * herramienta aceptada por ZiplineToolMatcher cerca de un cable (o en
 * cualquier sitio si useAnywhere esta activo), activa la entrada de cable del
 * jugador local.
 */
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID, value = Side.CLIENT)
public class VanillaToolClientHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        tryStart(event);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        tryStart(event);
    }

    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        tryStart(event);
    }

    private static void tryStart(PlayerInteractEvent event) {
        if (!ModConfig.vanillaToolsEnabled) return;
        if (!event.getWorld().field_72995_K) return;
        // Events for any player object other than the local one are ignored, so only the local
        // player's own clicks can start input.
        if (event.getEntityPlayer() != Minecraft.func_71410_x().field_71439_g) return;

        ItemStack stack = event.getEntityPlayer().func_184586_b(event.getHand());
        if (!ZiplineToolMatcher.matches(stack)) return;

        // Reach is measured from the player's position raised by hangOffset, the same point the
        // server handler and ItemZiplineTool use. With an offset of 1.5, a player at y 64 is
        // tested at y 65.5.
        Vec3d point = event.getEntityPlayer().func_174791_d().func_72441_c(0, ModConfig.hangOffset, 0);
        if (ModConfig.useAnywhere || ClientCableCache.hasCableNear(point, ModConfig.clickReach)) {
            // Input is only ever switched on here, never off.
            ClientZiplineInput.active = true;
        }
    }
}
