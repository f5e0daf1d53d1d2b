// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a key and whether it is held.
package net.minecraft.client.settings;

public class KeyBinding {
    public boolean pressed;

    public boolean func_151470_d() { return pressed; }
}
