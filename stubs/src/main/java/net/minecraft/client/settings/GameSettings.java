// Stand-in for Minecraft 1.12.2 (stubs/, not the game): client settings.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74313_G = new KeyBinding();
    public final KeyBinding field_74314_A = new KeyBinding();
    public int field_74320_O;
}
