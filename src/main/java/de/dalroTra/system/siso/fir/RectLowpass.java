package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.signalAlgorithms.windowing.WindowFunction;

/**
 * Ideal (rect spectrum) low-pass: a sinc impulse response
 * h(t) = 2 fc Ts si(2 pi fc t) with its zeros at multiples of deltaT = 1/(2 fc),
 * cut to deltaTs * deltaT in total, centred on its middle tap, and windowed (Hamming by default).
 * The filter delay is deltaTs * deltaT / 2. By default the gain at f = 0 is normalized to 1.
 */
public class RectLowpass extends NormalizedFIR {

    protected DoubleProperty cutoffFrequency;
    private SelectProperty<Window> window;
    private IntProperty deltaTs;
    /**
     * Coefficient of the window function; NaN takes the window's own.
     */
    private double rollOff = Double.NaN;

    @MyDalrotra
    public RectLowpass() {
        this(4000);
    }

    @MyDalrotra
    public RectLowpass(double cutoffFrequency) {
        this("Low-pass", cutoffFrequency);
    }

    @MyDalrotra
    public RectLowpass(String name, double cutoffFrequency) {
        name(name);
        cutoffFrequency(cutoffFrequency);
        setDeltaTs(20);
        setWindow(Window.HAMMING);
        normalize(Normalization.LOWPASS_SPECTRUM);
    }

    @MyDalrotra
    public RectLowpass cutoffFrequency(double cutoffFrequency) {
        this.cutoffFrequency = doubleProperty(cutoffFrequency, "Cutoff frequency", "Hz");
        return this;
    }

    @MyDalrotra
    public RectLowpass setWindow(Window window) {
        this.window = selectProperty("Window Function", window, Window.values());
        return this;
    }

    /**
     * @param deltaTs length of the whole impulse response (as in Pulse), counted in
     *                deltaT = 1/(2 fc)
     */
    @MyDalrotra
    public RectLowpass setDeltaTs(int deltaTs) {
        this.deltaTs = intProperty(deltaTs, "Length", "ΔT");
        return this;
    }

    public int getDeltaTs() {
        return deltaTs.getValue();
    }

    /**
     * Sets the coefficient of the window function, e.g. 0.54 for Hamming, 1 for no window.
     */
    public void rollOff(double rollOffWindow) {
        rollOff = rollOffWindow;
    }

    public double getCutoffFrequency() {
        return cutoffFrequency.value();
    }

    /**
     * @return an odd number of taps covering deltaTs * deltaT, half on each side of the centre
     */
    protected int getNumberOfCoefficients(double cutoffFrequency) {
        int half = hedgeNumberOfCoefficients(getDeltaTs() / (4 * cutoffFrequency * getSamplingTime()), 0, 50000);
        return 2 * half + 1;
    }

    @Override
    protected void buildNormalizedFIR() {
        buildRectPass();
        WindowFunction windowFunction = Double.isNaN(rollOff) ? window.getValue().createWindowFunction()
                : window.getValue().createWindowFunction(rollOff);
        windowFunction.window(h);
    }

    /**
     * Rect spectrum of lowpass with cutoff frequency
     */
    protected synchronized void buildRectPass() {
        double fc = getCutoffFrequency();
        double ts = getSamplingTime();
        double[] coefficients = new double[getNumberOfCoefficients(fc)];
        int centre = coefficients.length / 2;
        for (int n = 0; n < coefficients.length; n++) {
            // time in units of deltaT
            double x = 2 * fc * ts * (n - centre);
            coefficients[n] = 2 * fc * ts * (x == 0 ? 1 : Math.sin(Math.PI * x) / (Math.PI * x));
        }
        setCoefficients(coefficients);
    }
}
