// Stand-in for Forge (stubs/, not Forge): an event; subclasses that can be cancelled say so.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return false; }
    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event is not cancelable: " + getClass().getName());
        canceled = cancel;
    }
}
