/*
 * Binds the inventory model variant of the two mod items to their registry names when the model
 * registry event fires. The class annotation subscribes the static handler to the event bus on the
 * client side only, so no proxy call is needed.
 */
package com.melrozo.proxy;

import com.melrozo.ModItems;
import com.melrozo.ZiplineBackportMod;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registers item models for both Zipline Tool and Cable Anchor.
 */
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID, value = Side.CLIENT)
public class ClientModelRegistrar {

    /**
     * Only metadata 0 is mapped; other damage values get no custom model.
     */
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // Zipline Tool
        ModelLoader.setCustomModelResourceLocation(
            ModItems.ZIPLINE_TOOL, 0,
            new ModelResourceLocation(ModItems.ZIPLINE_TOOL.getRegistryName(), "inventory")
        );

        // Cable Anchor
        ModelLoader.setCustomModelResourceLocation(
            ModItems.CABLE_ANCHOR, 0,
            new ModelResourceLocation(ModItems.CABLE_ANCHOR.getRegistryName(), "inventory")
        );
    }
}
