// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a count of one item, with damage.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean func_190926_b() { return item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public void func_190920_e(int count) { this.count = count; }
    public int func_77952_i() { return damage; }

    /** Wears a damageable item; past its maximum damage the stack loses one item. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_190926_b() || item.func_77612_l() <= 0) return;
        damage += amount;
        if (damage > item.func_77612_l()) { count--; damage = 0; }
    }
}
