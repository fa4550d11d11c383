package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.layout.symbolResolver.RcLowPassSymbolResolver;
import de.dalroTra.property.system.DoubleProperty;

/**
 * First order RC low-pass, H(f) = 1 / (1 + j f/fc).
 * <p>
 * The impulse response (1/tau) e^(-t/tau), tau = 1/(2 pi fc), is taken for an input that holds
 * each sample for Ts: h[n] = (1 - a) a^n with a = e^(-Ts/tau). It is cut after
 * TIME_CONSTANTS * tau and normalized to a gain of 1 at f = 0.
 */
public class RcLowpass extends NormalizedFIR {

    /**
     * The part of the impulse response left out is e^-7, below 0.1 %.
     */
    private static final double TIME_CONSTANTS = 7;

    protected DoubleProperty cutoffFrequency;

    @MyDalrotra
    public RcLowpass(double cutoffFrequency) {
        name("RC low-pass");
        this.cutoffFrequency = doubleProperty(cutoffFrequency, "Cutoff frequency", "Hz");
        setSymbolResolver(new RcLowPassSymbolResolver());
        normalize(Normalization.LOWPASS_SPECTRUM);
    }

    public double getCutoffFrequency() {
        return cutoffFrequency.value();
    }

    @Override
    protected void buildNormalizedFIR() {
        double ts = getSamplingTime();
        double tau = 1 / (2 * Math.PI * getCutoffFrequency());
        double a = Math.exp(-ts / tau);
        double[] coefficients = new double[hedgeNumberOfCoefficients(TIME_CONSTANTS * tau / ts)];
        for (int n = 0; n < coefficients.length; n++)
            coefficients[n] = (1 - a) * Math.pow(a, n);
        setCoefficients(coefficients);
    }
}
