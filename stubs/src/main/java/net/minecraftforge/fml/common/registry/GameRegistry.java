// Stand-in for Forge (stubs/, not Forge): shaped recipes go into the recipe registry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GameRegistry {
    /**
     * Ignores group and params, unlike Forge, which builds a real shaped recipe.
     */
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        class Shaped extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
            @Override public ItemStack func_77571_b() { return output; }
        }
        ForgeRegistries.RECIPES.register(new Shaped().setRegistryName(name));
    }
}
