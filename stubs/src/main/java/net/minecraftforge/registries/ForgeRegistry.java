// Stand-in for Forge (stubs/, not Forge): a registry in memory; an entry without a name, or under a
// name already taken, is refused.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        if (value.getRegistryName() == null) throw new IllegalArgumentException("Entry without a registry name: " + value);
        if (entries.putIfAbsent(value.getRegistryName(), value) != null) throw new IllegalArgumentException("Duplicate: " + value.getRegistryName());
    }

    @Override public Collection<V> getValuesCollection() { return entries.values(); }
}
