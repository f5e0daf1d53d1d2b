/*
 * Creates the mod's single network channel, named by the mod id, and registers each packet type
 * with its handler, a discriminator and the side that handles it. register must run before any
 * packet is sent or received. Both sides need matching discriminators so that each packet decodes
 * as the right class.
 */
package com.melrozo.network;

import com.melrozo.ZiplineBackportMod;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Central registration of all network packets for ZiplineBackport.
 * <p>
 * Discriminator assignments:
 *   0 — PacketSyncCables:       server → client
 *   1 — PacketZiplineHeld:      client → server
 *   2 — PacketZiplineAnimState: server → client
 */
public class ZiplineNetwork {

    public static final SimpleNetworkWrapper CHANNEL =
        NetworkRegistry.INSTANCE.newSimpleChannel(ZiplineBackportMod.MODID);

    public static void register() {
        CHANNEL.registerMessage(
            PacketSyncCables.Handler.class,
            PacketSyncCables.class,
            0,
            Side.CLIENT
        );

        CHANNEL.registerMessage(
            PacketZiplineHeld.Handler.class,
            PacketZiplineHeld.class,
            1,
            Side.SERVER
        );

        CHANNEL.registerMessage(
            PacketZiplineAnimState.Handler.class,
            PacketZiplineAnimState.class,
            2,
            Side.CLIENT
        );
    }
}
