// Stand-in for Forge (stubs/, not Forge): the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    /**
     * Plain in-memory registries here, unlike Forge's managed game registries.
     */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>();
}
