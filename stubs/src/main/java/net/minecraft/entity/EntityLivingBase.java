// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a living entity, with held items and an item in use.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70721_aZ, field_184619_aG;

    private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);
    private ItemStack activeItemStack = ItemStack.field_190927_a;

    public EntityLivingBase(World world) { super(world); }

    public ItemStack func_184586_b(EnumHand hand) { return held.getOrDefault(hand, ItemStack.field_190927_a); }
    public void func_184611_a(EnumHand hand, ItemStack stack) { held.put(hand, stack); }

    public void func_184598_c(EnumHand hand) { if (!func_184587_cr()) activeItemStack = func_184586_b(hand); }
    public boolean func_184587_cr() { return !activeItemStack.func_190926_b(); }
    public ItemStack func_184607_cu() { return activeItemStack; }
    public void func_184602_cy() { activeItemStack = ItemStack.field_190927_a; }

    /**
     * This is fixed at RIGHT in this stub. In Minecraft, living entities report their own side,
     * and for players it follows the main-hand option.
     */
    public EnumHandSide func_184591_cq() { return EnumHandSide.RIGHT; }
}
