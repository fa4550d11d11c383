/*
 * Lists the ways an FIR's coefficients can be normalised, including no normalisation at all.
 */
package de.dalroTra.system.siso.fir;

public enum Normalization {
    NONE,
    LOWPASS_SPECTRUM,
    IMPULS_RESPONSE_ENERGY,
    MAX_IMPULS_RESPONSE,
    EQUAL_POWER_WHITE_NOISE
}
