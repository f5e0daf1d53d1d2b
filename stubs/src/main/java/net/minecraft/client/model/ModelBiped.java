// Stand-in for Minecraft 1.12.2 (stubs/, not the game): the biped model, the mixin's target.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped {
    public ModelRenderer field_178723_h = new ModelRenderer();
    public ModelRenderer field_178724_i = new ModelRenderer();

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {}
}
