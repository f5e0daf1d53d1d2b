package com.melrozo;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * Pestaña del inventario de creativo para los ítems de Zipline Backport,
 * con la herramienta de tirolina como ícono.
 */
public class ZiplineCreativeTab extends CreativeTabs {

    /**
     * Building the tab adds it to the creative inventory. The static field makes that happen
     * exactly once, when the class first loads.
     */
    public static final ZiplineCreativeTab INSTANCE = new ZiplineCreativeTab();

    private ZiplineCreativeTab() {
        // Se usa el modid como etiqueta de la pestaña
        super(ZiplineBackportMod.MODID);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ModItems.ZIPLINE_TOOL);
    }
}
