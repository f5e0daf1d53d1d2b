// Stand-in for Forge (stubs/, not Forge): a registry keyed by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);
    Collection<V> getValuesCollection();

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) { for (V value : values) register(value); }
}
