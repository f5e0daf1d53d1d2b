// Stand-in for Forge (stubs/, not Forge): a living entity is drawn.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;

    RenderLivingEvent(T entity) { this.entity = entity; }

    public T getEntity() { return entity; }

    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity) { super(entity); }
    }
}
