// Stand-in for Minecraft 1.12.2 (stubs/, not the game): base NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** Tag type id: 9 list, 10 compound. */
    public abstract byte func_74732_a();
}
