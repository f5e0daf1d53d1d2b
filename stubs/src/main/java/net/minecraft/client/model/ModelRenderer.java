// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a model part's rotation.
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h;
}
