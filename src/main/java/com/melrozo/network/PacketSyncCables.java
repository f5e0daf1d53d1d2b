/*
 * Carries a list of cable endpoint pairs from server to client and replaces the client's cable
 * cache with them. The constructor flattens each Vec3d pair into six doubles, toBytes writes a
 * count and then the doubles, and fromBytes reads them back in the same order. The Handler then
 * rebuilds Vec3d pairs and passes the whole list to ClientCableCache.setCables.
 */
package com.melrozo.network;

import com.melrozo.client.ClientCableCache;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncCables implements IMessage {

    /**
     * Each entry holds six doubles: three from the first endpoint, then three from the second.
     */
    private List<double[]> cables = new ArrayList<>();

    public PacketSyncCables() {}

    public PacketSyncCables(List<Vec3d[]> pairs) {
        for (Vec3d[] pair : pairs) {
            cables.add(new double[]{ pair[0].field_72450_a, pair[0].field_72448_b, pair[0].field_72449_c, pair[1].field_72450_a, pair[1].field_72448_b, pair[1].field_72449_c });
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Wire layout is an int count, then six doubles per cable, so two cables take 4 + 2*6*8 =
        // 100 bytes.
        buf.writeInt(cables.size());
        for (double[] c : cables) {
            for (double d : c) buf.writeDouble(d);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        int count = buf.readInt();
        cables = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            double[] c = new double[6];
            for (int j = 0; j < 6; j++) c[j] = buf.readDouble();
            cables.add(c);
        }
    }

    public static class Handler implements IMessageHandler<PacketSyncCables, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncCables message, MessageContext ctx) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                List<Vec3d[]> pairs = new ArrayList<>();
                // Indices 0-2 become the first endpoint and 3-5 the second, mirroring the
                // constructor.
                for (double[] c : message.cables) {
                    pairs.add(new Vec3d[]{
                        new Vec3d(c[0], c[1], c[2]),
                        new Vec3d(c[3], c[4], c[5])
                    });
                }
                ClientCableCache.setCables(pairs);
            });
            return null; // no reply
        }
    }
}
