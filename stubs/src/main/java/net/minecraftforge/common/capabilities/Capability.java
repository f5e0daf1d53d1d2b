// Stand-in for Forge (stubs/, not Forge): a capability type.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/**
 * This stub keeps no name, storage or default factory; Forge's Capability holds all three.
 */
public class Capability<T> {
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);
        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) { return (R) instance; }
}
