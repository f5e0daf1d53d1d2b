package com.melrozo.client;

import com.melrozo.ModConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mientras un jugador esta en un cable, desactiva la animacion de MoBends para
 * ese jugador (EntityBender.setAnimate(false)) y la reactiva al dejar el cable.
 * La API de MoBends se resuelve via reflexion para no depender de ella al
 * compilar ni crashear si falta.
 */
@SideOnly(Side.CLIENT)
public class MoBendsArmRenderHandler {

    /**
     * Set before the lookup runs, so a failed lookup is not retried on every frame. Resolution
     * happens lazily, on the first change of state.
     */
    private boolean resolved = false;

    // MoBends: EntityBender por entidad.
    private boolean mobendsAvailable = false;
    private Object mobendsRegistryInstance;
    private Method mobendsGetForEntity;
    private Method mobendsSetAnimate;

    // Entidades ya desactivadas (MoBends), para poder revertir al dejar el cable.
    private final Set<Integer> disabledFor = new HashSet<>();

    private void resolveReflection() {
        resolved = true;

        try {
            Class<?> registryClass = Class.forName("goblinbob.mobends.core.bender.EntityBenderRegistry");
            Class<?> benderClass = Class.forName("goblinbob.mobends.core.bender.EntityBender");
            Field instanceField = registryClass.getField("instance");
            this.mobendsRegistryInstance = instanceField.get(null);
            this.mobendsGetForEntity = registryClass.getMethod("getForEntity", EntityLivingBase.class);
            this.mobendsSetAnimate = benderClass.getMethod("setAnimate", boolean.class);
            this.mobendsAvailable = true;
        } catch (Throwable t) {
            this.mobendsAvailable = false;
            FMLLog.log.error("[ziplinebackport] No se pudo enganchar con la API de MoBends (setAnimate) - los brazos no se posaran mientras MoBends controle al jugador. Causa:",
                    t);
        }
    }

    /**
     * LOWEST priority, so this runs after handlers registered at higher priorities on the same
     * event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPreRenderLowest(RenderLivingEvent.Pre<? extends EntityLivingBase> event) {
        if (!ModConfig.mobendsOverrideArms) {
            return;
        }

        EntityLivingBase entity = event.getEntity();
        if (!(entity instanceof EntityPlayer)) {
            return;
        }

        // The local player's state comes from local input. Other players' state comes from the
        // tracker, which defaults to "not ziplining".
        boolean isLocal = entity == Minecraft.func_71410_x().field_71439_g;
        boolean ziplining = isLocal
                ? ClientZiplineInput.isZiplining()
                : RemoteZiplineTracker.isZiplining(entity.func_145782_y());
        int id = entity.func_145782_y();
        boolean currentlyDisabled = disabledFor.contains(id);

        // Atajo barato antes de tocar reflexion: si el estado deseado ya
        // coincide con el aplicado, no hay nada que hacer.
        if (ziplining == currentlyDisabled) {
            return;
        }

        if (!resolved) {
            resolveReflection();
        }

        if (!mobendsAvailable) {
            return;
        }

        try {
            Object bender = mobendsGetForEntity.invoke(mobendsRegistryInstance, entity);
            // No bender exists yet. Nothing is recorded, so the next frame tries again.
            if (bender == null) {
                return;
            }

            mobendsSetAnimate.invoke(bender, !ziplining);

            // Recorded only after setAnimate returned, so the set matches what was actually
            // applied.
            if (ziplining) {
                disabledFor.add(id);
            } else {
                disabledFor.remove(id);
            }
        } catch (Throwable t) {
            // Any runtime failure turns the integration off for the session. Entities still in
            // disabledFor are not re-enabled by this handler afterwards.
            mobendsAvailable = false;
            FMLLog.log.error("[ziplinebackport] setAnimate fallo en tiempo de ejecucion:", t);
        }
    }
}
