// Stand-in for Minecraft 1.12.2 (stubs/, not the game): vanilla items the mod crafts with.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151042_j = new Item().setRegistryName("minecraft", "iron_ingot");
    public static final Item field_151007_F = new Item().setRegistryName("minecraft", "string");
    public static final Item field_151055_y = new Item().setRegistryName("minecraft", "stick");
}
