// Stand-in for Forge (stubs/, not Forge): calls the handlers registered for an event, in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static class Listener {
        final Object target; final Method method; final EventPriority priority;
        Listener(Object target, Method method) {
            this.target = target; this.method = method; this.priority = method.getAnnotation(SubscribeEvent.class).priority();
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A class registers its static handlers, an object its instance handlers. */
    public void register(Object target) {
        // Registering the same target twice adds its handlers twice here, while Forge ignores the
        // second call.
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                listeners.add(new Listener(isClass ? null : target, m));
            }
        }
        listeners.sort(Comparator.comparing(l -> l.priority));
    }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        // Handlers still run after an earlier handler cancels the event, while Forge skips them
        // unless they opt in to receive cancelled events.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof GenericEvent) {
                Type param = l.method.getGenericParameterTypes()[0];
                if (!(param instanceof ParameterizedType)
                        || !((ParameterizedType) param).getActualTypeArguments()[0].equals(((GenericEvent<?>) event).getGenericType())) continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
