/*
 * Places cables in two clicks. The first server-side use stores a pending anchor in CableManager,
 * keyed by the player's id. A second use on a different block joins the two anchors with a cable,
 * clears the pending anchor and uses up one item unless the field_75098_d flag is set. The
 * func_70093_af branch instead removes nearby cables and drops any pending anchor. The pending
 * entry is shared with PlayerEventHandler, which clears it on logout.
 */
package com.melrozo.item;

import com.melrozo.ZiplineBackportMod;
import com.melrozo.ZiplineCreativeTab;
import com.melrozo.logic.CableManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class ItemCableAnchor extends Item {

    public ItemCableAnchor() {
        field_77777_bU = 16;
        func_77637_a(ZiplineCreativeTab.INSTANCE);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client just reports success; every state change happens on the server.
        if (world.field_72995_K) return EnumActionResult.SUCCESS;

        // The anchor is the top centre of the clicked block: block (10, 64, -3) gives (10.5, 65.0,
        // -2.5).
        Vec3d anchorPos = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1.0D, pos.func_177952_p() + 0.5D);
        // This packed position is the key the block-break handler later passes to
        // removeCablesAtAnchor.
        long anchorKey = pos.func_177986_g();

        if (player.func_70093_af()) {
            // Removal searches 1.5 blocks around the top-centre point, so it can catch cables
            // ending on neighbouring blocks too.
            boolean removed = CableManager.get(world).removeCablesNear(anchorPos, 1.5D);
            if (removed) {
                player.func_146105_b(new TextComponentTranslation("message.ziplinebackport.cable_removed"), true);
            }
            // The pending anchor is cleared even when nothing was removed.
            CableManager.clearPending(player.func_110124_au());
            return EnumActionResult.SUCCESS;
        }

        CableManager.PendingAnchor pending = CableManager.getPending(player.func_110124_au());
        if (pending == null) {
            CableManager.setPending(player.func_110124_au(), new CableManager.PendingAnchor(anchorPos, anchorKey));
            player.func_146105_b(new TextComponentTranslation("message.ziplinebackport.anchor_set"), true);
            world.func_184133_a(null, pos, ZiplineBackportMod.SOUND_ATTACH, SoundCategory.BLOCKS, 0.5F, 1.4F);
            return EnumActionResult.SUCCESS;
        }

        // Clicking the same block again only re-stores the anchor, so no zero-length cable is
        // created.
        if (pending.anchorKey == anchorKey) {
            CableManager.setPending(player.func_110124_au(), new CableManager.PendingAnchor(anchorPos, anchorKey));
            return EnumActionResult.SUCCESS;
        }

        // The cable runs from the earlier anchor to this one, carrying both block keys.
        CableManager.get(world).addCable(pending.pos, anchorPos, pending.anchorKey, anchorKey);
        CableManager.clearPending(player.func_110124_au());

        player.func_146105_b(new TextComponentTranslation("message.ziplinebackport.cable_created"), true);
        world.func_184133_a(null, pos, ZiplineBackportMod.SOUND_USE, SoundCategory.BLOCKS, 0.6F, 1.0F);

        if (!player.field_71075_bZ.field_75098_d) {
            ItemStack held = player.func_184586_b(hand);
            held.func_190920_e(held.func_190916_E() - 1);
        }

        return EnumActionResult.SUCCESS;
    }
}
