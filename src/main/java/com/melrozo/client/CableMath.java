package com.melrozo.client;

/**
 * Matemática de panchado de cable (curva cuadrática).
 */
public class CableMath {
    private static final double SAG_PER_BLOCK = 0.08;
    private static final double MAX_SAG = 2.0;

    /**
     * Cantidad de panchado para un cable de longitud dada.
     * @param cableLength Distancia en bloques entre endpoints
     * @return offset máximo de panchado en Y
     */
    public static double sagAmount(double cableLength) {
        // Grows 0.08 per block and caps at 2.0 from 25 blocks on, so a 10-block cable sags 0.8.
        return Math.min(cableLength * SAG_PER_BLOCK, MAX_SAG);
    }

    /**
     * Offset de panchado en un punto t (0..1) del cable.
     * Curva cuadrática: curvatura máxima al medio (t=0.5), cero en los extremos.
     * @param cableLength Distancia en bloques entre endpoints
     * @param t Posición en el cable [0..1]
     * @return offset en Y (negativo = hacia abajo)
     */
    public static double sagOffset(double cableLength, double t) {
        // 4t(1-t) is 1 at t=0.5 and 0 at both ends: a 10-block cable sits 0.8 lower at the middle
        // and 0.6 lower at t=0.25.
        double sag = sagAmount(cableLength);
        return -sag * 4.0 * t * (1.0 - t);
    }
}
