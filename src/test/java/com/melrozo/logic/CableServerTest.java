/*
 * Exercises the cable anchor item and CableManager on a server world: two clicks on different
 * blocks join their tops with a cable, a sneak click removes nearby cables, and creative or
 * client-side clicks spend nothing. It then checks that a server's dimensions share one manager
 * and that cables survive an NBT round trip. It also checks that each change and each login
 * refresh ClientCableCache and that breaking an anchor block removes its cables only on a server.
 * The last checks cover logging out, which clears the pending anchor and flight, and the
 * closest-cable radius. Each test gets a fresh server, overworld and player holding 16 anchors.
 */
package com.melrozo.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.ModItems;
import com.melrozo.ZiplineBackportMod;
import com.melrozo.client.ClientCableCache;

import example.ForgeStart;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 9-13: cables on a server world, placed, saved, synced, broken, and the player leaving. */
class CableServerTest {

    /**
     * Two blocks 10 apart on x. Their top centres are (0.5,65,0.5) and (10.5,65,0.5).
     */
    static final BlockPos A = new BlockPos(0, 64, 0), B = new BlockPos(10, 64, 0);
    World overworld;
    EntityPlayer player;

    @BeforeAll
    static void load() throws Exception {
        ForgeStart.load(Side.CLIENT);
    }

    @BeforeEach
    void world() {
        MinecraftServer server = new MinecraftServer();
        FMLCommonHandler.instance().server = server;
        overworld = new World(server, 0);
        player = new EntityPlayer(overworld);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.CABLE_ANCHOR, 16));
    }

    EnumActionResult click(BlockPos pos) {
        // Uses the anchor item on the top face of pos with hit point (0.5,1,0.5).
        return ModItems.CABLE_ANCHOR.func_180614_a(player, overworld, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    List<String> messages() {
        // Status messages are read back as their translation keys.
        return player.statusMessages.stream().map(m -> ((TextComponentTranslation) m).func_150268_i()).collect(Collectors.toList());
    }

    static String pairs(List<Vec3d[]> pairs) {
        // Cable pairs are turned into one string joined by ";" so that whole lists compare in a
        // single assertion.
        return pairs.stream().map(Arrays::toString).collect(Collectors.joining(";"));
    }

    @Test
    void twoClicksMakeACableBetweenTheBlockTops() {
        // A second click on the same block still succeeds but makes no cable.
        assertEquals(EnumActionResult.SUCCESS, click(A));
        assertEquals(EnumActionResult.SUCCESS, click(A));
        assertTrue(CableManager.get(overworld).getPairs().isEmpty());
        // A click on a different block joins the two tops. It sends two message keys and plays two
        // sounds in order, uses one anchor (16 to 15) and clears the pending anchor.
        click(B);
        assertEquals("[(0.5, 65.0, 0.5), (10.5, 65.0, 0.5)]", pairs(CableManager.get(overworld).getPairs()));
        assertEquals(Arrays.asList("message.ziplinebackport.anchor_set", "message.ziplinebackport.cable_created"), messages());
        assertEquals(Arrays.asList(ZiplineBackportMod.SOUND_ATTACH, ZiplineBackportMod.SOUND_USE), overworld.playedSounds);
        assertEquals(15, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        assertNull(CableManager.getPending(player.func_110124_au()));
    }

    @Test
    void creativeUsesNoAnchorAndAClientClickChangesNothing() {
        // In creative the stack stays at 16. A click in a client world with a null server still
        // returns SUCCESS and leaves no pending anchor.
        player.field_71075_bZ.field_75098_d = true;
        click(A);
        click(B);
        assertEquals(16, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        assertEquals(EnumActionResult.SUCCESS, ModItems.CABLE_ANCHOR.func_180614_a(player, new World(null, 0), A, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0));
        assertNull(CableManager.getPending(player.func_110124_au()));
    }

    @Test
    void sneakClickRemovesNearbyCablesAndDropsThePendingAnchor() {
        click(A);
        click(B);
        // Sneaking at x 40, far from the cable, removes nothing and adds no message to the first
        // two.
        player.func_70095_a(true);
        click(new BlockPos(40, 64, 0));
        assertEquals(1, CableManager.get(overworld).getPairs().size());
        assertEquals(2, messages().size());

        // A pending anchor is set directly. A sneak click at (5,64,1), beside the cable's middle,
        // then removes the cable, reports cable_removed and drops the pending anchor.
        CableManager.setPending(player.func_110124_au(), new CableManager.PendingAnchor(new Vec3d(0, 0, 0), 1L));
        click(new BlockPos(5, 64, 1));
        assertTrue(CableManager.get(overworld).getPairs().isEmpty());
        assertEquals("message.ziplinebackport.cable_removed", messages().get(2));
        assertNull(CableManager.getPending(player.func_110124_au()));
    }

    @Test
    void cablesLiveInTheOverworldAndSurviveNbt() {
        // A nether world on the same server gets the same manager as the overworld, so both cables
        // below go to one store.
        World nether = new World(overworld.func_73046_m(), -1);
        CableManager manager = CableManager.get(nether);
        assertSame(CableManager.get(overworld), manager);
        manager.addCable(new Vec3d(0.5, 65, 0.5), new Vec3d(10.5, 70, 0.5), A.func_177986_g(), B.func_177986_g());
        manager.addCable(new Vec3d(10.5, 70, 0.5), new Vec3d(10.5, 70, 20.5), B.func_177986_g(), 7L);

        // Saving to NBT and loading into a new manager keeps the pairs and the anchor index: B's
        // anchor still lists both cables and anchor 7 its one.
        CableManager loaded = new CableManager(CableManager.DATA_NAME);
        loaded.func_76184_a(manager.func_189551_b(new NBTTagCompound()));
        assertEquals(pairs(manager.getPairs()), pairs(loaded.getPairs()));
        assertEquals(manager.getCablesAtAnchor(B.func_177986_g()), loaded.getCablesAtAnchor(B.func_177986_g()));
        assertEquals(1, loaded.getCablesAtAnchor(7L).size());
    }

    @Test
    void everyChangeAndEachLoginSyncsTheClientCache() {
        CableManager manager = CableManager.get(overworld);
        // Each add and each removal pushes the full pair list into ClientCableCache.
        manager.addCable(new Vec3d(0, 70, 0), new Vec3d(10, 70, 0), 1L, 2L);
        manager.addCable(new Vec3d(0, 70, 5), new Vec3d(10, 70, 5), 3L, 4L);
        assertEquals(pairs(manager.getPairs()), pairs(ClientCableCache.getCables()));
        // Radius 1 around (5,70,0) reaches only the z 0 cable; the z 5 cable is 5 away.
        manager.removeCablesNear(new Vec3d(5, 70, 0), 1);
        assertEquals(pairs(manager.getPairs()), pairs(ClientCableCache.getCables()));
        // After the cache is emptied, a login event refills it with the one remaining cable.
        ClientCableCache.setCables(java.util.Collections.emptyList());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals("[(0.0, 70.0, 5.0), (10.0, 70.0, 5.0)]", pairs(ClientCableCache.getCables()));
    }

    @Test
    void breakingAnAnchorBlockRemovesOnlyItsCablesOnTheServer() {
        CableManager manager = CableManager.get(overworld);
        manager.addCable(new Vec3d(0, 70, 0), new Vec3d(10, 70, 0), A.func_177986_g(), B.func_177986_g());
        manager.addCable(new Vec3d(0, 70, 5), new Vec3d(10, 70, 5), 3L, 4L);
        World client = new World(null, 0);
        CableManager.get(client).addCable(new Vec3d(0, 70, 0), new Vec3d(10, 70, 0), A.func_177986_g(), 2L);
        // Breaking A in a client world leaves that world's cable in place. Breaking B on the
        // server removes only the cable anchored at B.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(client, A));
        assertEquals(1, CableManager.get(client).getPairs().size());
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(overworld, B));
        assertEquals("[(0.0, 70.0, 5.0), (10.0, 70.0, 5.0)]", pairs(manager.getPairs()));
    }

    @Test
    void logoutDropsThePendingAnchorAndRevokesFlight() {
        // One click leaves a pending anchor, and flight is granted 2 below a cable at y 66.
        // Logging out must clear both.
        click(A);
        CableManager.get(overworld).addCable(new Vec3d(0, 66, 0), new Vec3d(10, 66, 0), 1L, 2L);
        player.func_70107_b(5, 64, 0);
        assertTrue(ZiplineLogic.tryGrantFlight(overworld, player));
        assertTrue(player.field_71075_bZ.field_75100_b);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertNull(CableManager.getPending(player.func_110124_au()));
        assertFalse(ZiplineLogic.isFlightGranted(player));
        assertFalse(player.field_71075_bZ.field_75100_b);
    }

    @Test
    void closestCableMustLieStrictlyInsideTheRadius() {
        CableManager manager = CableManager.get(overworld);
        StraightCable near = manager.addCable(new Vec3d(0, 70, 0), new Vec3d(10, 70, 0), 1L, 2L);
        manager.addCable(new Vec3d(0, 70, 1.5), new Vec3d(10, 70, 1.5), 3L, 4L);
        // From (5,70,0.5) the first cable is 0.5 away and the second 1.0 away, so the nearer one
        // wins.
        assertSame(near, manager.getClosestCable(new Vec3d(5, 70, 0.5), 2));
        // At y 72 the cable is exactly 2 away and is rejected, while at 71.9 it is 1.9 away and
        // found, so the radius excludes its boundary.
        assertNull(manager.getClosestCable(new Vec3d(5, 72, 0), 2));
        assertNotNull(manager.getClosestCable(new Vec3d(5, 71.9, 0), 2));
        // A removal exactly at the radius, or at an anchor no cable uses, reports false.
        assertFalse(manager.removeCablesNear(new Vec3d(5, 72, 0), 2));
        assertFalse(manager.removeCablesAtAnchor(9L));
    }
}
