/*
 * Checks the client visuals with MoBends present. With no cables, the world-render handler draws
 * nothing; for one cable it binds the chain texture and emits crossed strips that sag in the
 * middle. It verifies the ModelBiped arm mixin through its JSON config and class bytes. It also
 * checks that the MoBends handler turns animation off for a remote rider only while
 * mobendsOverrideArms is on.
 */
package com.melrozo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.ModConfig;
import com.melrozo.mixin.ModelBipedMixin;

import example.ForgeStart;

import goblinbob.mobends.core.bender.EntityBenderRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 19-21 on a client with MoBends: cable drawing, the arm-pose mixin, MoBends. */
class ClientVisualsTest {

    static final Minecraft MC = Minecraft.func_71410_x();

    @BeforeAll
    static void load() throws Exception {
        // The extra "mobends" argument loads the MoBends handler, unlike the plain client load in
        // ModLoadTest.
        ForgeStart.load(Side.CLIENT, "mobends");
    }

    @Test
    void drawsEachCableAsTwoCrossedSaggingStrips() {
        // A player must exist for rendering. Before any cable is cached, the pass binds no texture
        // and draws no vertices.
        MC.field_71439_g = new EntityPlayerSP(new World(null, 0));
        MC.field_71439_g.func_70107_b(5, 65, 3);
        Tessellator.func_178181_a().lastDrawn = null;
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(1));
        assertNull(MC.func_110434_K().bound);
        assertNull(Tessellator.func_178181_a().lastDrawn);

        // One 10-block cable along x at height 70.
        ClientCableCache.setCables(Collections.singletonList(new Vec3d[]{ new Vec3d(0, 70, 0), new Vec3d(10, 70, 0) }));
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(1));
        assertEquals("ziplinebackport:textures/misc/chain_link.png", MC.func_110434_K().bound.toString());
        List<double[]> vertices = Tessellator.func_178181_a().lastDrawn;
        // Ten segments times two crossed strips times four vertices per quad gives 80 vertices.
        assertEquals(10 * 2 * 4, vertices.size());
        List<Double> middleOfFlatStrip = new ArrayList<>();
        // Vertices at the midpoint x 5 with z at ±0.1 are the flat strip's edges. There must be
        // four of them, all at full midpoint sag.
        for (double[] v : vertices) if (Math.abs(v[0] - 5) < 1e-9 && Math.abs(Math.abs(v[2]) - 0.1) < 1e-9) middleOfFlatStrip.add(v[1]);
        assertEquals(4, middleOfFlatStrip.size());
        // sagOffset(10, 0.5) is -0.8, so the middle of the strip sits at 70 - 0.8 = 69.2.
        for (double y : middleOfFlatStrip) assertEquals(70 - 0.8, y, 1e-9);
    }

    @Test
    void theArmMixinIsConfiguredForModelBipedsRotationAngles() throws Exception {
        // The mixin config must name the mixin package and class, be required, and target Java 8.
        String json = new Scanner(getClass().getResourceAsStream("/mixins.ziplinebackport.json"), "UTF-8").useDelimiter("\\A").next();
        for (String part : new String[]{ "\"package\": \"com.melrozo.mixin\"", "\"ModelBipedMixin\"", "\"required\": true", "\"JAVA_8\"" })
            assertTrue(json.contains(part), part);
        // @Mixin and @Inject are kept in the class file only.
        String mixin = new Scanner(ModelBipedMixin.class.getResourceAsStream("ModelBipedMixin.class"), "ISO-8859-1").useDelimiter("\\A").next();
        // Reading the class as ISO-8859-1 maps each byte to one char, so plain string search finds
        // the ModelBiped type and the descriptor for six floats and an Entity. getMethod then
        // proves ModelBiped declares that method.
        assertTrue(mixin.contains("Lnet/minecraft/client/model/ModelBiped;"));
        assertTrue(mixin.contains("func_78087_a(FFFFFFLnet/minecraft/entity/Entity;)V"));
        ModelBiped.class.getMethod("func_78087_a", float.class, float.class, float.class, float.class, float.class, float.class, Entity.class);
    }

    @Test
    void moBendsStopsAnimatingARidingPlayerAndResumesAfter() {
        // A rider flag set before a Pre render turns MoBends animation off, and clearing the flag
        // turns it back on at the next Pre render.
        EntityPlayer remote = new EntityPlayer(new World(null, 0));
        RemoteZiplineTracker.setZiplining(remote.func_145782_y(), true);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(remote));
        assertFalse(EntityBenderRegistry.instance.getForEntity(remote).animate);
        RemoteZiplineTracker.setZiplining(remote.func_145782_y(), false);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(remote));
        assertTrue(EntityBenderRegistry.instance.getForEntity(remote).animate);

        // With mobendsOverrideArms off, the handler leaves animation on even for a rider. The flag
        // is set back because ModConfig is static and shared with other tests.
        ModConfig.mobendsOverrideArms = false;
        RemoteZiplineTracker.setZiplining(remote.func_145782_y(), true);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(remote));
        assertTrue(EntityBenderRegistry.instance.getForEntity(remote).animate);
        ModConfig.mobendsOverrideArms = true;
    }
}
