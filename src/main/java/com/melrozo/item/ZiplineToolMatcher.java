package com.melrozo.item;

import com.melrozo.ModConfig;

import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;

/**
 * Decide si un item sirve como herramienta de cable: picos, azadas o los items
 * listados en ModConfig.extraWrenchItems.
 */
public class ZiplineToolMatcher {

    public static boolean matches(ItemStack stack) {
        // An empty stack never matches.
        if (stack.func_190926_b()) return false;

        if (stack.func_77973_b() instanceof ItemPickaxe) return true;
        if (stack.func_77973_b() instanceof ItemHoe) return true;

        // Each configured name must equal the full "namespace:path" registry name exactly; case
        // and spacing must match.
        if (stack.func_77973_b().getRegistryName() != null) {
            String name = stack.func_77973_b().getRegistryName().toString();
            for (String extra : ModConfig.extraWrenchItems) {
                if (extra.equals(name)) return true;
            }
        }

        return false;
    }
}
