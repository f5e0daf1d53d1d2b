// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a sound, registered by name.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) { this.soundName = soundName; }
}
