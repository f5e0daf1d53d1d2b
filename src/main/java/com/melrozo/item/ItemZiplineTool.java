/*
 * Right-clicking with this tool starts continuous use only when a cable lies within clickReach of
 * the player's raised position, or anywhere when useAnywhere is on. The client tests
 * ClientCableCache and the server tests CableManager, so each side decides from its own data.
 * While in use, onUsingTick wears the stack on the server when consumeDurability is set.
 */
package com.melrozo.item;

import com.melrozo.ModConfig;
import com.melrozo.ZiplineCreativeTab;
import com.melrozo.client.ClientCableCache;
import com.melrozo.logic.CableManager;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ItemZiplineTool extends Item {

    public ItemZiplineTool() {
        field_77777_bU = 1;
        func_77656_e(500);
        func_77637_a(ZiplineCreativeTab.INSTANCE);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        Vec3d offset = player.func_174791_d().func_72441_c(0, ModConfig.hangOffset, 0);
        boolean cableNear;
        if (world.field_72995_K) {
            cableNear = ClientCableCache.hasCableNear(offset, ModConfig.clickReach);
        } else {
            cableNear = CableManager.get(world).getClosestCable(offset, ModConfig.clickReach) != null;
        }

        // PASS leaves the click unhandled and use is not started.
        if (!cableNear && !ModConfig.useAnywhere) {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }

        // Use begins only past the cable check, so onUsingTick never runs for a refused click.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Mientras se usa, consume durabilidad cada 40 ticks (solo en servidor y si
     * la config lo activa).
     */
    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase livingEntity, int count) {
        if (!(livingEntity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) livingEntity;

        // The 40-tick test reads the player's field_70173_aa rather than count, so wear aligns to
        // multiples of 40 of that counter. If it reads 95 when use starts, the first point of wear
        // comes at 120, only 25 ticks in.
        if (ModConfig.consumeDurability && player.field_70173_aa % 40 == 0 && !player.field_70170_p.field_72995_K) {
            stack.func_77972_a(1, player);
        }
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }
}
