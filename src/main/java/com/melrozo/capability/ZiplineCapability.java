/*
 * Registers a per-player zipline state with Forge's capability system and offers a lookup helper.
 * Provider owns one ZiplineState per holder and answers only for this capability. Storage writes
 * an empty compound and reads nothing, so none of the state is written to NBT.
 */
package com.melrozo.capability;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Capability Forge para guardar el estado del jugador respecto a la
 * tirolina. Solo vive en memoria: el Storage no guarda ni lee nada.
 */
public class ZiplineCapability {

    /**
     * Forge injects the registered capability here; the field stays null until register has run.
     */
    @CapabilityInject(ZiplineState.class)
    public static Capability<ZiplineState> ZIPLINE_STATE_CAPABILITY = null;

    /**
     * Must run before get is used, which is why it is called from preInit. The factory supplies
     * fresh default states.
     */
    public static void register() {
        CapabilityManager.INSTANCE.register(ZiplineState.class, new Storage(), ZiplineState::new);
    }

    /**
     * Looks up the capability with a null side and yields null when no attached provider supplies
     * it.
     */
    public static ZiplineState get(EntityPlayer player) {
        return player.getCapability(ZIPLINE_STATE_CAPABILITY, null);
    }

    public static class Storage implements Capability.IStorage<ZiplineState> {
        @Override
        public NBTBase writeNBT(Capability<ZiplineState> capability, ZiplineState instance, EnumFacing side) {
            return new NBTTagCompound();
        }

        @Override
        public void readNBT(Capability<ZiplineState> capability, ZiplineState instance, EnumFacing side, NBTBase nbt) {
        }
    }

    public static class Provider implements ICapabilityProvider {
        private final ZiplineState state = new ZiplineState();

        @Override
        public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == ZIPLINE_STATE_CAPABILITY;
        }

        @Nullable
        @Override
        public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
            // Any other capability gets null; the cast only re-types the held state.
            return capability == ZIPLINE_STATE_CAPABILITY ? ZIPLINE_STATE_CAPABILITY.cast(state) : null;
        }
    }
}
