/*
 * Main mod entry point: defines the mod ID, three sound events and the side-specific proxy, then
 * drives startup through Forge's lifecycle events. Pre-initialization registers the capability and
 * the network before handing off to the proxy. Initialization goes straight to the proxy, and
 * post-initialization runs the MoBends compatibility step.
 */
package com.melrozo;

import com.melrozo.capability.ZiplineCapability;
import com.melrozo.client.ZiplineMoBendsCompat;
import com.melrozo.network.ZiplineNetwork;
import com.melrozo.proxy.CommonProxy;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(
        modid = ZiplineBackportMod.MODID,
        name = "Zipline Backport",
        version = "1.0.0",
        acceptedMinecraftVersions = "[1.12.2]"
)
public class ZiplineBackportMod {

    public static final String MODID = "ziplinebackport";

    /**
     * Each sound is built at class load from an ID under this mod's namespace. The registrar below
     * gives it the same ID as its registry name before registering it.
     */
    public static final SoundEvent SOUND_ATTACH = new SoundEvent(id("zipline_attach"));
    public static final SoundEvent SOUND_USE = new SoundEvent(id("zipline_use"));
    public static final SoundEvent SOUND_INTERRUPT = new SoundEvent(id("zipline_interrupt"));

    /**
     * Forge fills this with the client or the common proxy, depending on which side is running.
     */
    @SidedProxy(clientSide = "com.melrozo.proxy.ClientProxy", serverSide = "com.melrozo.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }

    @Mod.EventBusSubscriber(modid = MODID)
    public static class SoundRegistrar {
        @SubscribeEvent
        public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
            SOUND_ATTACH.setRegistryName(id("zipline_attach"));
            SOUND_USE.setRegistryName(id("zipline_use"));
            SOUND_INTERRUPT.setRegistryName(id("zipline_interrupt"));
            event.getRegistry().registerAll(SOUND_ATTACH, SOUND_USE, SOUND_INTERRUPT);
        }
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Shared setup runs ahead of proxy.preInit, so the side-specific code starts with the
        // capability and network already registered.
        ZiplineCapability.register();
        ZiplineNetwork.register();
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        ZiplineMoBendsCompat.postInit(event);
    }
}
