package com.melrozo.event;

import com.melrozo.ModConfig;
import com.melrozo.ZiplineBackportMod;
import com.melrozo.item.ZiplineToolMatcher;
import com.melrozo.logic.CableManager;
import com.melrozo.logic.StraightCable;
import com.melrozo.logic.ZiplineLogic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Lado servidor de las herramientas vanilla: cancela el clic derecho normal de
 * la herramienta cuando se usa para el cable, y retira el vuelo si dejan de
 * llegar entradas renovadas.
 */
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID)
public class VanillaToolEventHandler {

    // Ticks sin entrada renovada tras los que se retira el vuelo concedido.
    private static final int FLIGHT_TIMEOUT_TICKS = 8;

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        tryCancel(event);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        tryCancel(event);
    }

    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        tryCancel(event);
    }

    /**
     * Cancela el clic si el jugador lleva una herramienta aceptada y hay un
     * cable al alcance (o useAnywhere esta activo).
     */
    private static void tryCancel(PlayerInteractEvent event) {
        if (!ModConfig.vanillaToolsEnabled) return;
        // Server only; the client side lives in VanillaToolClientHandler.
        if (event.getWorld().field_72995_K) return;

        EntityPlayer player = event.getEntityPlayer();
        ItemStack stack = player.func_184586_b(event.getHand());
        if (!ZiplineToolMatcher.matches(stack)) return;

        // Same hang point the client uses, so both sides search from the same spot.
        Vec3d offset = player.func_174791_d().func_72441_c(0, ModConfig.hangOffset, 0);
        StraightCable cable = CableManager.get(event.getWorld()).getClosestCable(offset, ModConfig.clickReach);
        // Si useAnywhere esta activo, cancelamos siempre que tengamos la
        // herramienta en mano.
        if (cable == null && !ModConfig.useAnywhere) return;

        // Some interact events are not cancelable, and setCanceled on them throws, so check first.
        if (event.isCancelable()) {
            event.setCanceled(true);
        }
    }

    /**
     * Red de seguridad: si no llega ninguna entrada renovada en un rato, se
     * retira el vuelo concedido.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Checked once per tick, at the END phase, and only on the server.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.field_70170_p.field_72995_K) return;

        EntityPlayer player = event.player;
        if (!ZiplineLogic.isFlightGranted(player)) return;

        // Example: last refresh at tick 100 with a timeout of 8. Flight holds through tick 108 and
        // is revoked at tick 109, when the gap of 9 exceeds 8.
        if (player.field_70173_aa - ZiplineLogic.getLastInputRefreshTick(player) > FLIGHT_TIMEOUT_TICKS) {
            ZiplineLogic.revokeFlight(player);
        }
    }
}
