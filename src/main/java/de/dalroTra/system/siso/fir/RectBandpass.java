package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.signalAlgorithms.Window;

/**
 * Ideal (rect spectrum) band-pass from the lower to the upper cutoff frequency, gain 1 in the
 * pass band. Impulse response with bandwidth B and centre frequency f0:
 * h(t) = 2 B Ts si(pi B t) cos(2 pi f0 t), whose envelope has its zeros at multiples of
 * deltaT = 1/B; it is cut to deltaTs * deltaT on each side of the centre tap and windowed.
 */
public class RectBandpass extends NormalizedFIR {

    protected DoubleProperty lowerCutoffFrequency;
    protected DoubleProperty upperCutoffFrequency;
    private SelectProperty<Window> window;
    private IntProperty deltaTs;

    @MyDalrotra
    public RectBandpass(double lowerCutoffFrequency, double upperCutoffFrequency) {
        name("Band-pass");
        this.lowerCutoffFrequency = doubleProperty(lowerCutoffFrequency, "Lower cutoff frequency", "Hz");
        this.upperCutoffFrequency = doubleProperty(upperCutoffFrequency, "Upper cutoff frequency", "Hz");
        setDeltaTs(10);
        setWindow(Window.NONE);
    }

    @MyDalrotra
    public RectBandpass setWindow(Window window) {
        this.window = selectProperty("Window Function", window, Window.values());
        return this;
    }

    /**
     * @param deltaTs length of the impulse response on each side of its centre, counted in
     *                deltaT = 1/B
     */
    @MyDalrotra
    public RectBandpass setDeltaTs(int deltaTs) {
        this.deltaTs = intProperty(deltaTs, "Half length", "ΔT");
        return this;
    }

    @Override
    protected void buildNormalizedFIR() {
        double ts = getSamplingTime();
        double fLow = lowerCutoffFrequency.value();
        double fHigh = upperCutoffFrequency.value();
        double bandwidth = fHigh - fLow;
        double centre = (fHigh + fLow) / 2;
        int half = hedgeNumberOfCoefficients(deltaTs.getValue() / (bandwidth * ts), 0, 50000);
        double[] h = new double[2 * half + 1];
        for (int n = -half; n <= half; n++) {
            double x = Math.PI * bandwidth * n * ts;
            double si = n == 0 ? 1 : Math.sin(x) / x;
            h[n + half] = 2 * bandwidth * ts * si * Math.cos(2 * Math.PI * centre * n * ts);
        }
        window.getValue().createWindowFunction().window(h);
        setCoefficients(h);
    }
}
