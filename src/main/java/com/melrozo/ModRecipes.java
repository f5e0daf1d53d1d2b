/*
 * Adds the crafting recipes for both items during Forge's recipe registry event, each keyed by a
 * modid-scoped ID from ZiplineBackportMod.id.
 */
package com.melrozo;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Recetas de crafteo.
 */
@Mod.EventBusSubscriber(modid = ZiplineBackportMod.MODID)
public class ModRecipes {

    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        // Cable Anchor: 4 por receta (lingotes de hierro + cuerda)
        GameRegistry.addShapedRecipe(
                ZiplineBackportMod.id("cable_anchor"),
                null,
                new ItemStack(ModItems.CABLE_ANCHOR, 4),
                "I I",
                " S ",
                "I I",
                'I', Items.field_151042_j,
                'S', Items.field_151007_F
        );

        // Zipline Tool: lingotes de hierro + palos
        GameRegistry.addShapedRecipe(
                ZiplineBackportMod.id("zipline_tool"),
                null,
                new ItemStack(ModItems.ZIPLINE_TOOL),
                "II",
                " S",
                " S",
                'I', Items.field_151042_j,
                'S', Items.field_151055_y
        );
    }
}
