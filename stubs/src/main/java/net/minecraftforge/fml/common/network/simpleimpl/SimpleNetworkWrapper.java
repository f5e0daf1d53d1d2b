// Stand-in for Forge (stubs/, not Forge): a channel inside one JVM; each message is written to bytes
// and read into a new instance, then handed to the handler registered for the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final String name;
    /** The server's end of this client's connection: who sendToServer speaks for. */
    public NetHandlerPlayServer serverHandler;
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);
    private final Map<Integer, Class<?>> discriminators = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        if (discriminators.putIfAbsent(discriminator, message) != null) throw new IllegalArgumentException("Discriminator taken: " + discriminator);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(message, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Map<Integer, Class<?>> getMessages() { return discriminators; }

    /**
     * This delivers once and synchronously, while Forge sends to every connected player and
     * handles each copy later on a network thread.
     */
    public void sendToAll(IMessage message) { deliver(message, new MessageContext(null, Side.CLIENT)); }

    public void sendToServer(IMessage message) { deliver(message, new MessageContext(serverHandler, Side.SERVER)); }

    private void deliver(IMessage message, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(ctx.side, new HashMap<>()).get(message.getClass());
        if (handler == null) throw new IllegalStateException("No " + ctx.side + " handler for " + message.getClass().getName());
        try {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            IMessage received = message.getClass().getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            // Any reply the handler returns is dropped here, while Forge sends it back to the
            // sender.
            handler.onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
