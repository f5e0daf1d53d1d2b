// Stand-in for Minecraft 1.12.2 (stubs/, not the game): an item kind.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected int field_77777_bU = 64;
    private int maxDamage;
    private CreativeTabs tab;
    private String unlocalizedName;

    /**
     * Only records the value in this stub; the game's setter, for a maximum above zero, also adds
     * the damaged and damage item property overrides that item models read.
     */
    public Item func_77656_e(int maxDamage) { this.maxDamage = maxDamage; return this; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
    public Item func_77655_b(String name) { unlocalizedName = name; return this; }

    public int func_77639_j() { return field_77777_bU; }
    public int func_77612_l() { return maxDamage; }
    public CreativeTabs func_77640_w() { return tab; }
    public String func_77658_a() { return "item." + unlocalizedName; }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count) {}
    public int func_77626_a(ItemStack stack) { return 0; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
}
