// Stand-in for Forge (stubs/, not Forge): an event that reaches only handlers of its type argument.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
