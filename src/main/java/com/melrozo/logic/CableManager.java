/*
 * Keeps the world's straight cables as saved data and broadcasts the full set of endpoint pairs to
 * every client after each change, so clients receive a complete list rather than a delta. Each
 * cable holds a back reference to this manager and asks it for neighbours at shared anchor keys.
 * The mutating methods follow one pattern: change the list, call the inherited func_76185_a, then
 * resync. A separate static map holds, per player, the first anchor of a cable still being placed.
 */
package com.melrozo.logic;

import com.melrozo.network.PacketSyncCables;
import com.melrozo.network.ZiplineNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class CableManager extends WorldSavedData {

    /**
     * Key under which the instance is looked up in, and registered with, map storage.
     */
    public static final String DATA_NAME = "ziplinebackport_cables";

    private final List<StraightCable> cables = new ArrayList<>();

    public CableManager(String name) { super(name); }

    /**
     * Returns the stored instance, or creates one and registers it under DATA_NAME so later calls
     * find it instead of making another. When func_73046_m returns a server, storage comes from
     * the world it returns for 0; otherwise it comes from the given world.
     */
    public static CableManager get(World world) {
        World overworld = world.func_73046_m() != null
                ? world.func_73046_m().func_71218_a(0) : world;
        MapStorage storage = overworld.func_175693_T();
        CableManager instance = (CableManager) storage.func_75742_a(CableManager.class, DATA_NAME);
        if (instance == null) {
            instance = new CableManager(DATA_NAME);
            storage.func_75745_a(DATA_NAME, instance);
        }
        return instance;
    }

    public StraightCable addCable(Vec3d start, Vec3d end, long startAnchorKey, long endAnchorKey) {
        StraightCable cable = new StraightCable(this, UUID.randomUUID(), start, end, startAnchorKey, endAnchorKey);
        cables.add(cable);
        this.func_76185_a();
        syncToAllPlayers();
        return cable;
    }

    /**
     * Compares squared distances to avoid a square root, and the test is strict. With radius 2, a
     * cable whose nearest point is 1.9 away is removed (3.61 < 4), but one exactly 2 away is kept.
     * Saves and syncs only when something was actually removed.
     */
    public boolean removeCablesNear(Vec3d pos, double radius) {
        double radiusSq = radius * radius;
        boolean removedAny = cables.removeIf(c -> c.getClosestPoint(pos).func_72436_e(pos) < radiusSq);
        if (removedAny) { this.func_76185_a(); syncToAllPlayers(); }
        return removedAny;
    }

    /**
     * A cable with either end at anchorKey is dropped once, even if both ends carry that key.
     */
    public boolean removeCablesAtAnchor(long anchorKey) {
        boolean removedAny = cables.removeIf(c -> c.startAnchorKey == anchorKey || c.endAnchorKey == anchorKey);
        if (removedAny) { this.func_76185_a(); syncToAllPlayers(); }
        return removedAny;
    }


    /**
     * Builds a fresh list of {start, end} arrays in list order, used as the sync payload.
     */
    public List<Vec3d[]> getPairs() {
        List<Vec3d[]> pairs = new ArrayList<>();
        for (StraightCable c : cables) pairs.add(new Vec3d[]{ c.start, c.end });
        return pairs;
    }

    public void syncToAllPlayers() {
        ZiplineNetwork.CHANNEL.sendToAll(new PacketSyncCables(getPairs()));
    }


    /**
     * Returns cables with either end keyed to anchorKey; StraightCable.getNext removes the asking
     * cable from this result.
     */
    public List<StraightCable> getCablesAtAnchor(long anchorKey) {
        List<StraightCable> result = new ArrayList<>();
        for (StraightCable c : cables) {
            if (c.startAnchorKey == anchorKey || c.endAnchorKey == anchorKey) result.add(c);
        }
        return result;
    }

    /**
     * Linear scan that starts with the squared radius as its bound, so it returns null unless some
     * cable is strictly inside the radius. Because the comparison is strict, a tie keeps the
     * earlier cable.
     */
    public StraightCable getClosestCable(Vec3d pos, double radius) {
        double nearestDistSq = radius * radius;
        StraightCable nearest = null;
        for (StraightCable c : cables) {
            Vec3d closest = c.getClosestPoint(pos);
            double distSq = closest.func_72436_e(pos);
            if (distSq < nearestDistSq) { nearestDistSq = distSq; nearest = c; }
        }
        return nearest;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clears first so that loading replaces, rather than appends to, any cables already held.
        cables.clear();
        // Type 10 selects compound entries; each one is rebuilt with this manager as its back
        // reference.
        NBTTagList list = nbt.func_150295_c("cables", 10);
        for (int i = 0; i < list.func_74745_c(); i++)
            cables.add(StraightCable.readFromNBT(this, list.func_150305_b(i)));
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();
        for (StraightCable c : cables) list.func_74742_a(c.writeToNBT());
        compound.func_74782_a("cables", list);
        return compound;
    }

    /**
     * Static, so it is not saved with the cables and is shared by every instance. An entry lasts
     * until it is cleared or replaced by the next setPending for that player; ConcurrentHashMap
     * rejects null keys and values.
     */
    private static final ConcurrentHashMap<UUID, PendingAnchor> pendingAnchors
            = new ConcurrentHashMap<>();

    public static PendingAnchor getPending(UUID playerId) { return pendingAnchors.get(playerId); }
    public static void setPending(UUID playerId, PendingAnchor anchor) { pendingAnchors.put(playerId, anchor); }
    public static void clearPending(UUID playerId) { pendingAnchors.remove(playerId); }

    /**
     * The first end of a cable being placed: its position and its anchor key.
     */
    public static class PendingAnchor {
        public final Vec3d pos; public final long anchorKey;
        public PendingAnchor(Vec3d pos, long anchorKey) { this.pos = pos; this.anchorKey = anchorKey; }
    }
}
