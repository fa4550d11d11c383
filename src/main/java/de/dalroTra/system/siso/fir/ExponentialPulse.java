/*
 * Pulse whose taps follow exp(-|2·t·Ts/deltaT|) over a tap index t centred on zero.
 */
package de.dalroTra.system.siso.fir;

import static java.lang.Math.abs;
import static java.lang.Math.exp;

/**
 * Exponential pulse.
 */
public class ExponentialPulse extends Pulse {
    public ExponentialPulse(double deltaT) {
        super(deltaT);
        name("Exponential pulse");
    }

    protected void buildNormalizedFIR() {
        int coefficients = getNumberOfCoefficients();

        double[] h = new double[coefficients];

        // exp(-abs(t))
        int t = -coefficients / 2;
        int n = 0;
        while (n < coefficients) {
            h[n] = exp(-abs(2 * t * getSamplingTime() / deltaT.value()));
            t++;
            n++;
        }

        setCoefficients(h);
    }
}
