// Stand-in for Forge (stubs/, not Forge): an entry of a registry, named by its registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);
    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override public final T setRegistryName(ResourceLocation name) { registryName = name; return (T) this; }
        public final T setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }
        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
