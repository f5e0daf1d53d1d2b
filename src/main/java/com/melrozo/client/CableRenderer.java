/*
 * Draws every cached cable each frame as a textured, sagging chain. The world-last handler reads
 * the list from ClientCableCache, offsets the view by the interpolated player position and opens
 * one quad batch. It then calls addChainQuads for each cable, which samples the CableMath sag
 * curve into points. For each segment it calls addStrip twice, once with a horizontal side vector
 * and once with one perpendicular to it. All cables share that batch and are drawn together after
 * the loop.
 */
package com.melrozo.client;

import com.melrozo.ZiplineBackportMod;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer de cables con panchado cuadrático.
 * Usa ResourceLocation in-code (ziplinebackport:textures/misc/chain_link.png).
 */
@SideOnly(Side.CLIENT)
public class CableRenderer {

    private static final ResourceLocation CHAIN_TEXTURE =
        new ResourceLocation(ZiplineBackportMod.MODID, "textures/misc/chain_link.png");

    /**
     * V is curved arc length divided by this value, so 1.0 repeats the texture once per block of
     * cable.
     */
    private static final double LINK_WORLD_SIZE  = 1.0;
    private static final double STRIP_HALF_WIDTH = 0.1;
    private static final float  U_MIN         = 0.0f;
    private static final float  U_MAX         = 0.375f;
    private static final int    GL_QUADS      = 7;     // GL_QUADS code para Tessellator
    /**
     * These bound the segment count, which is the cable length rounded to whole blocks: a
     * 2.4-block cable gets 4 segments, a 10-block one 10, a 40-block one 16.
     */
    private static final int    MIN_SEGMENTS  = 4;
    private static final int    MAX_SEGMENTS  = 16;

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // Each entry must hold at least two points, with the start at index 0 and the end at index
        // 1.
        List<Vec3d[]> cables = ClientCableCache.getCables();
        if (cables.isEmpty()) return;

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        // The camera position is blended between the previous and current coordinate fields by the
        // partial tick: previous 10, current 11 and partial 0.25 give 10.25, so cables don't
        // jitter between ticks.
        double camX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * event.getPartialTicks();
        double camY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * event.getPartialTicks();
        double camZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * event.getPartialTicks();

        Minecraft.func_71410_x().func_110434_K().func_110577_a(CHAIN_TEXTURE);

        GlStateManager.func_179094_E();
        // Translating by the negated camera position lets addStrip write vertices in world
        // coordinates.
        GlStateManager.func_179137_b(-camX, -camY, -camZ);
        GlStateManager.func_179098_w();
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(
            GlStateManager.SourceFactor.SRC_ALPHA,
            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
            GlStateManager.SourceFactor.ONE,
            GlStateManager.DestFactor.ZERO
        );
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer    = tessellator.func_178180_c();

        // GL_QUADS = código 7 en Tessellator
        buffer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181707_g);

        // Every cable goes into the batch begun above, so nothing is drawn until the single call
        // after this loop.
        for (Vec3d[] cable : cables) {
            addChainQuads(buffer, cable[0], cable[1]);
        }

        tessellator.func_78381_a();

        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();

        GlStateManager.func_179121_F();
    }

    /**
     * Appends one cable's quads to an already begun batch, and adds nothing when the endpoints are
     * under 1e-4 apart.
     */
    private void addChainQuads(BufferBuilder buffer, Vec3d rawStart, Vec3d rawEnd) {
        Vec3d straightDir    = rawEnd.func_178788_d(rawStart);
        double cableLength   = straightDir.func_72433_c();
        if (cableLength < 1e-4) return;

        Vec3d dirNorm        = straightDir.func_186678_a(1.0 / cableLength);
        int segments         = clampInt((int) Math.round(cableLength), MIN_SEGMENTS, MAX_SEGMENTS);

        // Vector perpendicular (horizontal) para dar espesor al cable
        Vec3d perpA = new Vec3d(-dirNorm.field_72449_c, 0.0, dirNorm.field_72450_a);
        // The horizontal perpendicular vanishes for a vertical cable, so a fixed X-axis vector is
        // used instead.
        double perpALen = perpA.func_72433_c();
        perpA = perpALen < 1e-4 ? new Vec3d(1.0, 0.0, 0.0) : perpA.func_186678_a(1.0 / perpALen);

        // Generar puntos de la curva cuadrática con panchado
        Vec3d[] points = new Vec3d[segments + 1];
        // Points run from t=0 to t=1 in segments+1 steps, and sag changes only Y. The ends
        // therefore stay on the endpoints, while a 10-block cable dips 0.8 at its middle.
        for (int i = 0; i <= segments; i++) {
            double t   = (double) i / segments;
            double sagOffset = CableMath.sagOffset(cableLength, t);
            Vec3d base = rawStart.func_178787_e(straightDir.func_186678_a(t));
            points[i]  = new Vec3d(base.field_72450_a, base.field_72448_b + sagOffset, base.field_72449_c);
        }

        // Quads horizontales (panel "A")
        double vAccum = 0;
        for (int i = 0; i < segments; i++) {
            Vec3d p0 = points[i];
            Vec3d p1 = points[i + 1];
            double segLength = p1.func_178788_d(p0).func_72433_c();
            // V carries on from the previous segment, so the texture stays seamless along the
            // curve: a 0.3-long segment starting at 1.2 maps V from 1.2 to 1.5.
            double vStart = vAccum / LINK_WORLD_SIZE;
            vAccum += segLength;
            double vEnd   = vAccum / LINK_WORLD_SIZE;
            addStrip(buffer, p0, p1, perpA, vStart, vEnd);

            // Quads verticales (panel "B") — cruz
            Vec3d segDir = p1.func_178788_d(p0);
            double segDirLen = segDir.func_72433_c();
            if (segDirLen > 1e-5) {
                // This side vector is perpendicular to both the segment and perpA, which forms the
                // cross. A zero-length segment skips it, and a degenerate result falls back to
                // straight up.
                Vec3d perpB = segDir.func_186678_a(1.0 / segDirLen).func_72431_c(perpA);
                double perpBLen = perpB.func_72433_c();
                perpB = perpBLen < 1e-4 ? new Vec3d(0.0, 1.0, 0.0) : perpB.func_186678_a(1.0 / perpBLen);
                addStrip(buffer, p0, p1, perpB, vStart, vEnd);
            }
        }
    }

    /**
     * Writes one quad 0.2 wide centred on the start-to-end line. The corners go start-minus,
     * start-plus, end-plus, end-minus, so they trace a loop rather than a bowtie.
     */
    private void addStrip(BufferBuilder buffer, Vec3d start, Vec3d end,
                         Vec3d perp, double vStart, double vEnd) {
        Vec3d offset = perp.func_186678_a(STRIP_HALF_WIDTH);
        Vec3d s1 = start.func_178788_d(offset);
        Vec3d s2 = start.func_178787_e(offset);
        Vec3d e1 = end.func_178788_d(offset);
        Vec3d e2 = end.func_178787_e(offset);

        buffer.func_181662_b(s1.field_72450_a, s1.field_72448_b, s1.field_72449_c).func_187315_a(U_MIN, vStart).func_181675_d();
        buffer.func_181662_b(s2.field_72450_a, s2.field_72448_b, s2.field_72449_c).func_187315_a(U_MAX, vStart).func_181675_d();
        buffer.func_181662_b(e2.field_72450_a, e2.field_72448_b, e2.field_72449_c).func_187315_a(U_MAX, vEnd).func_181675_d();
        buffer.func_181662_b(e1.field_72450_a, e1.field_72448_b, e1.field_72449_c).func_187315_a(U_MIN, vEnd).func_181675_d();
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
