package de.dalroTra.system.siso.fir;

import java.util.Arrays;

import de.dalroTra.MyDalrotra;

/**
 * Rectangular impulse response of a given duration: each tap is 1, so the filter sums the
 * samples of the last duration (integrate and dump, D/A hold, matched filter of a rect pulse).
 * The number of taps is duration / Ts.
 */
public class Rect extends TimeLimitedPulse {

    @MyDalrotra
    public Rect(double duration) {
        // The name by which a SystemSwitch selects it (RectPulseFourierTransform).
        this("Rectangular impulse response", duration);
    }

    @MyDalrotra
    public Rect(String name, double duration) {
        super(duration);
        name(name);
    }

    @Override
    protected String getParameterName() {
        return "Pulse duration";
    }

    @Override
    protected void buildNormalizedFIR() {
        double[] h = new double[getNumberOfCoefficients()];
        Arrays.fill(h, 1);
        setCoefficients(h);
    }
}
