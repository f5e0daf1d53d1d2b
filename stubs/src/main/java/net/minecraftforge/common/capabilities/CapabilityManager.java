// Stand-in for Forge (stubs/, not Forge): registers capabilities and fills the @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injectFields = new ArrayList<>();

    /** The loader hands in the mod's classes, as Forge's annotation scan would. */
    public void injectCapabilities(List<Class<?>> classes) {
        for (Class<?> c : classes)
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(CapabilityInject.class)) injectFields.add(f);
    }

    /**
     * The storage and factory are dropped here, while Forge keeps them on the capability.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>();
        if (providers.putIfAbsent(type.getName(), capability) != null) throw new IllegalArgumentException("Already registered: " + type);
        for (Field f : injectFields) {
            if (f.getAnnotation(CapabilityInject.class).value() != type) continue;
            try {
                f.setAccessible(true);
                f.set(null, capability);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
