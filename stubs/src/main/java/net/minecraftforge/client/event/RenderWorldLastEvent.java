// Stand-in for Forge (stubs/, not Forge): the world has been drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    private final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) { this.partialTicks = partialTicks; }

    public float getPartialTicks() { return partialTicks; }
}
