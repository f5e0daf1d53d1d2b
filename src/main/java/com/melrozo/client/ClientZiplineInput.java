/*
 * Runs at the end of each client tick. It decides whether the tool is engaged, passes that and the
 * jump key to ClientZiplineLogic.tick along with its own ClientZiplineState, and switches the
 * camera on the first and last attached tick. While attached, it sends PacketZiplineHeld to the
 * server every second tick.
 */
package com.melrozo.client;

import com.melrozo.item.ItemZiplineTool;
import com.melrozo.network.PacketZiplineHeld;
import com.melrozo.network.ZiplineNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Maneja input del jugador a nivel client-tick.
 */
@SideOnly(Side.CLIENT)
public class ClientZiplineInput {
    /**
     * This class only ever clears the flag: once the key tested below is no longer down, or when
     * there is no player or field_71462_r is set.
     */
    public static volatile boolean active = false;

    private final ClientZiplineState state = new ClientZiplineState();
    private int tickCounter = 0;

    // Track if we're currently ziplining to switch perspectives
    private boolean wasZiplining = false;
    // Track previous perspective to restore on exit
    private int savedThirdPersonView = 0;

    private static volatile boolean ziplining = false;

    public static boolean isZiplining() {
        return ziplining;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if(event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        // Resetting directly skips release, so leaving this way plays no sound and adds no
        // momentum.
        if(player == null || mc.field_71462_r != null) {
            active = false;
            if(state.actuallyUsing) state.reset();
            return;
        }

        boolean keyDown = mc.field_71474_y.field_74313_G.func_151470_d();
        if(active && !keyDown) active = false;

        boolean dedicatedToolActive = player.func_184587_cr()
            && player.func_184607_cu().func_77973_b() instanceof ItemZiplineTool;
        boolean toolActive = active || dedicatedToolActive;

        boolean jumpPressed = mc.field_71474_y.field_74314_A.func_151470_d();

        ClientZiplineLogic.tick(player, state, toolActive, jumpPressed);

        // Handle perspective switching
        if (state.actuallyUsing && !wasZiplining) {
            // Just started ziplining - save current and switch to third person
            savedThirdPersonView = mc.field_71474_y.field_74320_O;
            mc.field_71474_y.field_74320_O = 1; // 1 = third person back
        } else if (!state.actuallyUsing && wasZiplining) {
            // Just stopped ziplining - restore previous perspective
            mc.field_71474_y.field_74320_O = savedThirdPersonView;
        }
        wasZiplining = state.actuallyUsing;

        ziplining = state.actuallyUsing;
        if(!state.actuallyUsing) return;

        tickCounter++;
        // tickCounter advances only while attached and is never reset, so a packet goes out on
        // each even count, and the parity carries over between rides.
        if(tickCounter % 2 != 0) return;
        ZiplineNetwork.CHANNEL.sendToServer(new PacketZiplineHeld());
    }
}
