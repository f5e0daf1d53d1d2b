// Stand-in for Forge (stubs/, not Forge): a player's right click; on a block or with an item it can be cancelled.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * This stub extends Event directly and carries no position, face or item stack, while Forge's
 * extends PlayerEvent and holds them.
 */
public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final EnumHand hand;

    PlayerInteractEvent(EntityPlayer player, EnumHand hand) { this.player = player; this.hand = hand; }

    public EntityPlayer getEntityPlayer() { return player; }
    public World getWorld() { return player.field_70170_p; }
    public EnumHand getHand() { return hand; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(EntityPlayer player, EnumHand hand) { super(player, hand); }
        @Override public boolean isCancelable() { return true; }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) { super(player, hand); }
        @Override public boolean isCancelable() { return true; }
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(EntityPlayer player, EnumHand hand) { super(player, hand); }
    }
}
