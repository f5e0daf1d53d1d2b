package com.melrozo.client;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Enganche opcional con MoBends: registra MoBendsArmRenderHandler solo en el
 * cliente y solo si MoBends esta instalado.
 */
public class ZiplineMoBendsCompat {

    /**
     * Off the client the handler is never constructed. Without MoBends it is never registered
     * either, so no reflection lookup ever runs.
     */
    public static void postInit(FMLPostInitializationEvent event) {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
            return;
        }

        if (Loader.isModLoaded("mobends")) {
            MinecraftForge.EVENT_BUS.register(new MoBendsArmRenderHandler());
        }
    }
}
