/*
 * Creates the tool and anchor items once when the class loads and registers both during Forge's
 * item registry event. Before registering, it gives each item a registry name qualified by the
 * modid and a dotted key prefixed with the modid.
 */
package com.melrozo;

import com.melrozo.item.ItemCableAnchor;
import com.melrozo.item.ItemZiplineTool;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Registro de ítems.
 */
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID)
public class ModItems {

    public static final ItemZiplineTool ZIPLINE_TOOL = new ItemZiplineTool();
    public static final ItemCableAnchor CABLE_ANCHOR = new ItemCableAnchor();

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Registry names must be set before registerAll, which needs them to file the items.
        ZIPLINE_TOOL.setRegistryName(ZiplineBackportMod.MODID, "zipline_tool");
        ZIPLINE_TOOL.func_77655_b(ZiplineBackportMod.MODID + ".zipline_tool");

        CABLE_ANCHOR.setRegistryName(ZiplineBackportMod.MODID, "cable_anchor");
        CABLE_ANCHOR.func_77655_b(ZiplineBackportMod.MODID + ".cable_anchor");

        event.getRegistry().registerAll(ZIPLINE_TOOL, CABLE_ANCHOR);
    }
}
