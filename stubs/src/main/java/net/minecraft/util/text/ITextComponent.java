// Stand-in for Minecraft 1.12.2 (stubs/, not the game): chat text.
package net.minecraft.util.text;

public interface ITextComponent {}
