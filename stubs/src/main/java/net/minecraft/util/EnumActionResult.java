// Stand-in for Minecraft 1.12.2 (stubs/, not the game): enum.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
