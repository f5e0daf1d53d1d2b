package com.melrozo.capability;

/**
 * Estado del jugador respecto a la tirolina.
 */
public class ZiplineState {
    /**
     * Every field starts at false or 0 on a new state, and nothing is ever restored from NBT.
     */
    private boolean flightGranted;

    /** Si el jugador estaba volando antes de engancharse a la tirolina. */
    private boolean wasFlyingBeforeZipline;

    /** Último tick en que se refrescó el input del jugador. */
    private long lastInputRefreshTick;

    /**
     * This flag is stored and returned as set. The class itself attaches no behaviour to it.
     */
    public boolean isFlightGranted() {
        return flightGranted;
    }

    public void setFlightGranted(boolean flightGranted) {
        this.flightGranted = flightGranted;
    }

    public boolean wasFlyingBeforeZipline() {
        return wasFlyingBeforeZipline;
    }

    public void setWasFlyingBeforeZipline(boolean wasFlyingBeforeZipline) {
        this.wasFlyingBeforeZipline = wasFlyingBeforeZipline;
    }

    public long getLastInputRefreshTick() {
        return lastInputRefreshTick;
    }

    public void setLastInputRefreshTick(long lastInputRefreshTick) {
        this.lastInputRefreshTick = lastInputRefreshTick;
    }
}
