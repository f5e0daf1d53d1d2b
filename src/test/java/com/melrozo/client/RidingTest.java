/*
 * Drives riding through client tick events. Each test starts with one cable from (0,70,0) to
 * (20,70,0) and the client player hanging 3 below it at x 2, holding the zipline tool. Ticks move
 * the rider along the sagging cable, across joined cables, over low blocks and into walls, and
 * release it on jump, on landing or on letting go, with a cooldown only after a jump. A
 * server-side player receives the held signal through the channel and keeps flight only while the
 * signal keeps arriving. ModConfig and key state are static, so changed values are put back before
 * a test ends or in the @AfterEach method.
 */
package com.melrozo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.ModConfig;
import com.melrozo.ModItems;
import com.melrozo.ZiplineBackportMod;
import com.melrozo.logic.CableManager;
import com.melrozo.logic.ZiplineLogic;
import com.melrozo.network.ZiplineNetwork;

import example.ForgeStart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 16-18: riding on client ticks, the held signal, and flight on the server. */
class RidingTest {

    static final Minecraft MC = Minecraft.func_71410_x();
    World server;
    EntityPlayer serverPlayer;
    EntityPlayerSP player;

    @BeforeAll
    static void load() throws Exception {
        ForgeStart.load(Side.CLIENT);
    }

    /**
     * Builds a new server world with the base cable, a server player at the same spot as the
     * client player, and a client player holding the zipline tool in its main hand.
     */
    @BeforeEach
    void hangBelowACable() {
        MinecraftServer minecraftServer = new MinecraftServer();
        FMLCommonHandler.instance().server = minecraftServer;
        server = new World(minecraftServer, 0);
        serverPlayer = new EntityPlayer(server);
        serverPlayer.func_70107_b(2, 67, 0);
        // Messages the client sends on the channel are handled for serverPlayer, which is how the
        // held-signal test sees flight granted.
        ZiplineNetwork.CHANNEL.serverHandler = new NetHandlerPlayServer(serverPlayer);
        cable(0, 70, 20, 70);

        player = new EntityPlayerSP(new World(null, 0));
        MC.field_71439_g = player;
        player.func_70107_b(2, 67, 0);
        player.field_70177_z = -90; // mira hacia +x
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.ZIPLINE_TOOL));
        player.func_184598_c(EnumHand.MAIN_HAND);
    }

    /**
     * Landing the player ends any ride, and the jump key and realisticPhysics are reset so that
     * static state does not carry into the next test.
     */
    @AfterEach
    void land() {
        player.field_70122_E = true;
        tick(ModConfig.releaseCooldown + 1); // también agota el cooldown
        MC.field_71474_y.field_74314_A.pressed = false;
        ModConfig.realisticPhysics = false;
    }

    /**
     * Anchor ids are the endpoint x values cast to long, so cables that meet at an x share an
     * anchor. For example, cable(20,70,40,70) and cable(60,70,40,70) join at anchor 40.
     */
    void cable(double x1, double y1, double x2, double y2) {
        CableManager.get(server).addCable(new Vec3d(x1, y1, 0), new Vec3d(x2, y2, 0), (long) x1, (long) x2);
    }

    /**
     * Each step advances field_70173_aa on the client player and then posts one end-phase client
     * tick.
     */
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            player.field_70173_aa++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    @Test
    void attachesAndRidesTowardTheLookAlongTheSaggingCable() {
        // One tick is enough to attach: riding starts, field_74320_O becomes 1 and the attach
        // sound is the first played.
        tick(1);
        assertTrue(ClientZiplineInput.isZiplining());
        assertEquals(1, MC.field_71474_y.field_74320_O);
        assertEquals(ZiplineBackportMod.SOUND_ATTACH, player.field_70170_p.playedSounds.get(0));
        tick(10);
        double x = player.field_70165_t;
        assertTrue(x > 4 && x < 10, "x " + x);
        // The cable spans x 0..20, so progress is x / 20. The expected y is 1.9 below 70 plus
        // sagOffset(20, x / 20), within 0.05.
        assertEquals(70 - 1.9 + CableMath.sagOffset(20, x / 20), player.field_70163_u, 0.05);
        // A yaw of 90 looks toward -x, so over 60 ticks the rider must come back below the x it
        // had reached.
        player.field_70177_z = 90;
        tick(60);
        assertTrue(player.field_70165_t < x, "turned back " + player.field_70165_t);
    }

    @Test
    void switchesOntoJoinedCablesEitherWayRound() {
        // Both new cables meet at anchor 40, but the second one runs from 60 to 40. The rider
        // enters it through its end anchor and must ride it backward to pass x 45.
        cable(20, 70, 40, 70);
        cable(60, 70, 40, 70);
        tick(50);
        assertTrue(player.field_70165_t > 45, "x " + player.field_70165_t);
        assertTrue(ClientZiplineInput.isZiplining());
    }

    @Test
    void ridesAwayFromTheJointOnACableJoinedAtItsFarEndAtAnObtuseTurn() {
        // maxTurnAngle -1 lets any turn through, so the obtuse joint is taken. It is put back to
        // 0.707 before the assertion, so a failure still leaves it restored.
        ModConfig.maxTurnAngle = -1;
        // This cable runs from (10,90) down to (20,70) and meets the first cable's end at anchor
        // 20 at its own far end. Riding away from the joint means climbing toward x 10.
        cable(10, 90, 20, 70);
        player.field_70125_A = -60; // mira hacia arriba, a lo largo de los dos cables
        tick(35);
        ModConfig.maxTurnAngle = 0.707;
        // Passing means still attached, back below x 18 and above y 72, which puts the rider on
        // the climbing cable.
        assertTrue(ClientZiplineInput.isZiplining() && player.field_70165_t < 18 && player.field_70163_u > 72, "at " + player.func_174791_d());
    }

    @Test
    void liftsOverALowBlockAndAWallReleasesAfterSixteenStuckTicks() {
        // A block at (4,67,0) lies in the path at the rider's level. Within 8 ticks the rider must
        // be lifted to about y 68 and be past x 3.
        player.field_70170_p.solidBlocks.add(new BlockPos(4, 67, 0));
        tick(8);
        assertTrue(player.field_70163_u >= 68 - 0.02 && player.field_70165_t > 3, "lifted " + player.func_174791_d());
        // A wall at x 8, filling y 60 to 74, blocks the path. The rider halts short of 7.8 but
        // stays attached until 16 stuck ticks pass, then is released moving upward.
        for (int y = 60; y < 75; y++) player.field_70170_p.solidBlocks.add(new BlockPos(8, y, 0));
        tick(10);
        assertTrue(ClientZiplineInput.isZiplining() && player.field_70165_t < 7.8, "stopped " + player.field_70165_t);
        tick(16);
        assertFalse(ClientZiplineInput.isZiplining());
        assertTrue(player.field_70181_x > 0);
    }

    @Test
    void jumpReleasesUpwardRestoresTheViewAndWaitsReleaseCooldown() {
        // With a cooldown of 3, the rider stays off for the three ticks after the jump release and
        // reattaches on the fourth.
        ModConfig.releaseCooldown = 3;
        tick(4);
        MC.field_71474_y.field_74314_A.pressed = true;
        tick(1);
        assertFalse(ClientZiplineInput.isZiplining());
        assertTrue(player.field_70181_x >= 0.5 * ModConfig.exitJumpMultiplier);
        assertEquals(0, MC.field_71474_y.field_74320_O);
        assertEquals(ZiplineBackportMod.SOUND_INTERRUPT, player.field_70170_p.playedSounds.get(player.field_70170_p.playedSounds.size() - 1));
        MC.field_71474_y.field_74314_A.pressed = false;
        tick(3);
        assertFalse(ClientZiplineInput.isZiplining());
        tick(1);
        assertTrue(ClientZiplineInput.isZiplining());
        ModConfig.releaseCooldown = 10;
    }

    @Test
    void lettingGoOfTheToolOrLandingReleasesWithoutCooldown() {
        tick(2);
        // Letting go of the tool ends the ride on the next tick. Taking it up again reattaches
        // after one tick, which shows no cooldown followed, and landing releases the same way.
        player.func_184602_cy();
        tick(1);
        assertFalse(ClientZiplineInput.isZiplining());
        player.func_184598_c(EnumHand.MAIN_HAND);
        tick(1);
        assertTrue(ClientZiplineInput.isZiplining());
        player.field_70122_E = true;
        tick(1);
        assertFalse(ClientZiplineInput.isZiplining());
    }

    @Test
    void realisticPhysicsLetsGravityPullTheRiderDownhill() {
        // The base cable is removed through its start anchor 0 and replaced by one rising from
        // (0,70) to (20,80). Starting at x 4, gravity must carry the rider toward the low end,
        // below x 3, within 20 ticks.
        ModConfig.realisticPhysics = true;
        CableManager.get(server).removeCablesAtAnchor(0L);
        cable(0, 70, 20, 80);
        player.func_70107_b(4, 69, 0);
        tick(20);
        assertTrue(ClientZiplineInput.isZiplining() && player.field_70165_t < 3, "x " + player.field_70165_t);
    }

    @Test
    void theHeldSignalGrantsFlightUntilItStopsComing() {
        // Flight is cleared first, so the assertions show that the two client ticks' signal
        // granted it and marked the player as riding for remote viewers.
        serverPlayer.field_71075_bZ.field_75100_b = false;
        tick(2);
        assertTrue(ZiplineLogic.isFlightGranted(serverPlayer));
        assertTrue(serverPlayer.field_71075_bZ.field_75100_b);
        assertTrue(RemoteZiplineTracker.isZiplining(serverPlayer.func_145782_y()));

        // Eight server ticks after the signal the grant still holds; one more tick revokes flight
        // and the riding mark.
        serverPlayer.field_70173_aa += 8;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
        assertTrue(ZiplineLogic.isFlightGranted(serverPlayer));
        serverPlayer.field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, serverPlayer));
        assertFalse(ZiplineLogic.isFlightGranted(serverPlayer));
        assertFalse(serverPlayer.field_71075_bZ.field_75100_b);
        assertFalse(RemoteZiplineTracker.isZiplining(serverPlayer.func_145782_y()));
    }

    @Test
    void flightIsOnlyGrantedNearACableUnlessUseAnywhere() {
        // At y 60 the cable is 10 above, so no flight is granted, and passing the client world
        // refuses as well. useAnywhere grants it regardless of distance.
        serverPlayer.func_70107_b(2, 60, 0);
        assertFalse(ZiplineLogic.tryGrantFlight(server, serverPlayer));
        assertFalse(ZiplineLogic.tryGrantFlight(player.field_70170_p, serverPlayer));
        ModConfig.useAnywhere = true;
        assertTrue(ZiplineLogic.tryGrantFlight(server, serverPlayer));
        ModConfig.useAnywhere = false;
    }
}
