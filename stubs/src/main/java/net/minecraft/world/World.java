// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a world; a server's worlds have its server, a client's none.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;

public class World {
    public final boolean field_72995_K;
    private final MinecraftServer server;
    private final MapStorage mapStorage = new MapStorage();
    /** Solid full blocks, and the sounds played here. */
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    /** With a server this is its world of that dimension; without one, a client world. */
    public World(MinecraftServer server, int dimension) {
        this.server = server;
        field_72995_K = server == null;
        if (server != null) server.worlds.put(dimension, this);
    }

    public MinecraftServer func_73046_m() { return server; }
    public MapStorage func_175693_T() { return mapStorage; }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(sound);
    }

    public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public boolean func_184143_b(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < box.field_72336_d; x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < box.field_72337_e; y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < box.field_72334_f; z++)
                    if (solidBlocks.contains(new BlockPos(x, y, z))) return true;
        return false;
    }
}
