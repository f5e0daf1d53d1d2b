/*
 * Tells the client whether a given entity is ziplining. The sender builds it with an entity id and
 * a flag, toBytes writes the int and then the boolean, and fromBytes reads them back in that same
 * order. The Handler forwards both values to RemoteZiplineTracker.setZiplining.
 */
package com.melrozo.network;

import com.melrozo.client.RemoteZiplineTracker;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Server → Client: ziplining state of a player entity.
 */
public class PacketZiplineAnimState implements IMessage {

    private int     entityId;
    private boolean ziplining;

    public PacketZiplineAnimState() {}

    public PacketZiplineAnimState(int entityId, boolean ziplining) {
        this.entityId  = entityId;
        this.ziplining = ziplining;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Five bytes on the wire: a 4-byte int id followed by a 1-byte boolean; fromBytes must
        // read them in this order.
        buf.writeInt(entityId);
        buf.writeBoolean(ziplining);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId  = buf.readInt();
        ziplining = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<PacketZiplineAnimState, IMessage> {
        @Override
        public IMessage onMessage(PacketZiplineAnimState message, MessageContext ctx) {
            final int     id        = message.entityId;
            final boolean ziplining = message.ziplining;
            Minecraft.func_71410_x().func_152344_a(() ->
                RemoteZiplineTracker.setZiplining(id, ziplining));
            // Returning null sends no reply message.
            return null;
        }
    }
}
