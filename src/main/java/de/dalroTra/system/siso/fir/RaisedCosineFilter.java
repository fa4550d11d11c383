package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Low-pass with a raised-cosine spectrum: flat up to (1 - rollOff) fc, falling as a half cosine
 * to zero at (1 + rollOff) fc, -6 dB at fc. Impulse response with T = 1/(2 fc):
 * h(t) = Ts/T si(pi t/T) cos(pi rollOff t/T) / (1 - (2 rollOff t/T)^2),
 * cut, windowed and normalized as in RectLowpass. Roll-off 0 gives the rect low-pass.
 */
public class RaisedCosineFilter extends RectLowpass {

    protected DoubleProperty rollOffFactor;

    @MyDalrotra
    public RaisedCosineFilter(double cutoffFrequency) {
        this("Low-pass", cutoffFrequency, 0.5);
    }

    @MyDalrotra
    public RaisedCosineFilter(double cutoffFrequency, double rollOffFactor) {
        this("Raised-cosine low-pass", cutoffFrequency, rollOffFactor);
    }

    @MyDalrotra
    public RaisedCosineFilter(String name, double cutoffFrequency, double rollOffFactor) {
        super(name, cutoffFrequency);
        rollOffFactor(rollOffFactor);
    }

    /**
     * @param rollOffFactor 0 .. 1
     */
    @MyDalrotra
    public RaisedCosineFilter rollOffFactor(double rollOffFactor) {
        this.rollOffFactor = doubleProperty(rollOffFactor, "Roll-off factor", "");
        return this;
    }

    @Override
    protected synchronized void buildRectPass() {
        int coeff = getNumberOfCoefficients(getCutoffFrequency());
        setCoefficients(getCoefficients(coeff, getCutoffFrequency(), rollOffFactor.value(), getSamplingTime()));
    }

    /**
     * @param coeff odd number of taps, centred on t = 0
     * @param fc cutoff frequency, T = 1/(2 fc)
     * @param a roll-off factor
     * @param ta sampling time
     */
    protected synchronized double[] getCoefficients(int coeff, double fc, double a, double ta) {
        double[] h = new double[coeff];
        // T in samples
        double ts = 1.0 / (2 * fc * ta);
        int half = coeff / 2;
        for (int n = 0; n < coeff; n++) {
            double x = (n - half) / ts;
            double si = x == 0 ? 1 : Math.sin(Math.PI * x) / (Math.PI * x);
            double denominator = 1 - Math.pow(2 * a * x, 2);
            // At 2 a t/T = +-1 the cosine term tends to pi/4.
            double rollOff = Math.abs(denominator) < 1e-9 ? Math.PI / 4 : Math.cos(Math.PI * a * x) / denominator;
            h[n] = si * rollOff / ts;
        }
        return h;
    }
}
