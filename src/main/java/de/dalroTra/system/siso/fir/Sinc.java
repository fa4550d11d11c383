package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;

/**
 * si pulse h(t) = (Ts/deltaT) si(pi t/deltaT) with zeros at the multiples of deltaT, so its
 * spectrum is a rect of bandwidth 1/(2 deltaT) and height 1.
 */
public class Sinc extends Pulse {

    @MyDalrotra
    public Sinc(double deltaT) {
        super(deltaT);
        name("Sinc");
    }

    /**
     * Symmetric around the centre tap t = 0, so the tap count is odd.
     */
    @Override
    protected void buildNormalizedFIR() {
        int half = getNumberOfCoefficients() / 2;
        double[] h = new double[2 * half + 1];
        double deltaTNorm = deltaT.value() / getSamplingTime();
        for (int t = -half; t <= half; t++) {
            double x = Math.PI * t / deltaTNorm;
            h[t + half] = (t == 0 ? 1 : Math.sin(x) / x) / deltaTNorm;
        }
        setCoefficients(h);
    }
}
