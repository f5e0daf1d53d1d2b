// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a tool kind the mod recognises.
package net.minecraft.item;

public class ItemHoe extends Item {}
