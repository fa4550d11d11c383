/*
 * Gaussian pulse-shaping filter whose taps follow exp(-π·(t·Ts/deltaT)²) over tap indices centred
 * on zero. The default constructor uses deltaT = 1/4000.
 */
package de.dalroTra.system.siso.fir;

import static java.lang.Math.PI;
import static java.lang.Math.exp;
import static java.lang.Math.pow;

import de.dalroTra.MyDalrotra;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;

public class GaussLowpass extends Pulse {

    public static final String NAME = "Gaussian filter";

    @MyDalrotra
    public GaussLowpass() {
        // deltaT is a time: 1/cutoff for the 4 kHz of Lowpass(), as SelectableLowpassFilter pairs them
        this(1.0 / 4000);
    }

    @MyDalrotra
    public GaussLowpass(double deltaT) {
        super(deltaT);
        name(NAME);
        setSymbolResolver(new ImageSymbolResolver("gauss"));
    }

    protected void buildNormalizedFIR() {
        int coefficients = getNumberOfCoefficients();
        double[] h = new double[coefficients];

        int t = -coefficients / 2;
        int n = 0;
        while (n < coefficients) {
            // At t = 0 the tap is 1. Where t·Ts equals deltaT, the tap is exp(-π), about 0.043.
            h[n] = exp(-PI * pow(t * getSamplingTime() / deltaT.value(), 2));
            t++;
            n++;
        }

        setCoefficients(h);
    }
}
