/*
 * Sent from client to server with an empty payload, so toBytes and fromBytes do nothing. On
 * receipt, the server takes the sending player from the connection's server handler. Inside a task
 * handed to the server instance, it calls ZiplineLogic.tryGrantFlight with the player's
 * field_70170_p and then ZiplineLogic.refresh.
 */
package com.melrozo.network;

import com.melrozo.logic.ZiplineLogic;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketZiplineHeld implements IMessage {

    @Override public void toBytes(ByteBuf buf) {}
    @Override public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketZiplineHeld, IMessage> {
        @Override
        public IMessage onMessage(PacketZiplineHeld message, MessageContext ctx) {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            FMLCommonHandler.instance().getMinecraftServerInstance()
                .func_152344_a(() -> {
                    ZiplineLogic.tryGrantFlight(player.field_70170_p, player);
                    ZiplineLogic.refresh(player);
                });
            return null; // no reply
        }
    }
}
