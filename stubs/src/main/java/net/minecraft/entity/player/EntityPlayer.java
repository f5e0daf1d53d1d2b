// Stand-in for Minecraft 1.12.2 (stubs/, not the game): a player; keeps the status messages it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final List<ITextComponent> statusMessages = new ArrayList<>();

    public EntityPlayer(World world) { super(world); }

    public void func_71016_p() {}

    public void func_146105_b(ITextComponent message, boolean actionBar) { statusMessages.add(message); }
}
