package com.melrozo.client;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Estado "esta en un cable" de los demas jugadores (no el local, que se conoce
 * via ClientZiplineInput.isZiplining()). Lo consume el handler del cliente
 * para suprimir la animacion de MoBends en otros jugadores.
 */
public class RemoteZiplineTracker {

    /**
     * Synchronized set, so each add, remove and contains call is atomic across threads. An id that
     * is absent counts as not ziplining.
     */
    private static final Set<Integer> ziplining = Collections.synchronizedSet(new HashSet<>());

    public static void setZiplining(int entityId, boolean value) {
        if (value) {
            ziplining.add(entityId);
        } else {
            ziplining.remove(entityId);
        }
    }

    public static boolean isZiplining(int entityId) {
        return ziplining.contains(entityId);
    }
}
