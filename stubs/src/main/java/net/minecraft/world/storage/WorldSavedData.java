// Stand-in for Minecraft 1.12.2 (stubs/, not the game): data saved with a world.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i;
    /** Set when the data changed; the game would save it. */
    public boolean dirty;

    public WorldSavedData(String name) { field_76190_i = name; }

    public void func_76185_a() { dirty = true; }

    public abstract void func_76184_a(NBTTagCompound nbt);
    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);
}
