/*
 * Runs after the biped model sets its angles and, for a player on a zipline, overwrites the
 * main-hand arm's rotation. For the local player the state comes from the client input class; for
 * other players it comes from the remote tracker, keyed by entity id.
 */
package com.melrozo.mixin;

import com.melrozo.client.ClientZiplineInput;
import com.melrozo.client.RemoteZiplineTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Поднимает ведущую руку игрока над головой, пока он едет по зиплайну.
 */
@Mixin(ModelBiped.class)
public abstract class ModelBipedMixin {

    /**
     * Injected at RETURN so these values replace whatever the model's own method set for the arm.
     */
    @Inject(
            method = "func_78087_a(FFFFFFLnet/minecraft/entity/Entity;)V",
            at = @At("RETURN"))
    private void zipline$poseArm(
            float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor,
            Entity entityIn,
            CallbackInfo ci) {

        if (!(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;

        boolean ziplining = player == Minecraft.func_71410_x().field_71439_g
                ? ClientZiplineInput.isZiplining()
                : RemoteZiplineTracker.isZiplining(player.func_145782_y());
        if (!ziplining) return;

        // The cast through Object lets this mixin type reach the target class's arm fields.
        ModelBiped self = (ModelBiped)(Object) this;

        // Chooses the right or left arm renderer from the player's main-hand side.
        ModelRenderer arm = player.func_184591_cq() == EnumHandSide.RIGHT
                ? self.field_178723_h : self.field_178724_i;

        boolean rightArm = player.func_184591_cq() == EnumHandSide.RIGHT;
        // Angles are in radians. The second value is a quarter turn (1.5707964 is pi/2), with its
        // sign mirrored for the left arm; the third rotation is reset to zero.
        arm.field_78795_f = -2.6f;
        arm.field_78796_g = 1.5707964f * (rightArm ? 1f : -1f);
        arm.field_78808_h = 0f;
    }
}
