/*
 * Base for real-valued FIR filters: subclasses fill h in buildFir, and getSignal convolves each
 * input sample with h through a FastConvoluter. build and notifyPropertyChanged both run
 * buildInternal. buildInternal rebuilds h, sizes the convoluter to h's length, publishes h as the
 * impulse response to the measures and records the length as the filter-length property. A
 * property change then replots. hedgeNumberOfCoefficients turns a computed tap count into a
 * bounded integer.
 */
package de.dalroTra.system.siso.fir;

import static de.dalroTra.core.util.Logger.info;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.system.TransferFunctionImpulsResponse;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;
import de.dalroTra.system.siso.fir.convolute.Convoluter;
import de.dalroTra.system.siso.fir.convolute.FastConvoluter;

/**
 * FIR filter defined by an impulse response.
 */
public abstract class FIR extends AnalogSISOSystem {

    /**
     * Public, so wrappers such as Fir2ComplexFir can read the taps after a build.
     */
    public double[] h;
    private Convoluter convoluter = new FastConvoluter();
    public TransferFunctionImpulsResponse systemMeasures;
    protected IntProperty numberOfCoefficients;

    public FIR() {
        super("FIR");
        systemMeasures = new TransferFunctionImpulsResponse(this);
    }

    @Override
    protected final void notifyBeforeBuild() {
        systemMeasures.addTransferFunctionImpulsResponse();
    }

    @Override
    public final synchronized void build() {
        buildInitial();
        buildInternal();
    }

    protected void buildInitial() {
    }

    private synchronized void buildInternal() {
        buildFir();
        // Must follow buildFir, because the convoluter is sized from the new h.
        initFir();
        Signal[] impulseResponse = SignalIterableConverter.analogSignal(h);
        systemMeasures.setImpulseResponse(impulseResponse);
        // Replaces the filter-length property with the actual tap count after each build.
        numberOfCoefficients =
                intProperty(h.length, "Filter length", "taps");
    }

    protected abstract void buildFir();

    protected synchronized void setCoefficients(double[] coefficients) {
        // Only stores the array. The convoluter is sized in buildInternal, not here.
        h = coefficients;
    }

    private synchronized void initFir() {
        convoluter.init(h.length);
    }

    @Override
    protected synchronized double getSignal(double in) {
        return convoluter.getSignal(h, in);
    }

    /**
     * Calculates an integer number of coefficients.
     */
    public int hedgeNumberOfCoefficients(double numberOfCoefficients) {
        return hedgeNumberOfCoefficients(numberOfCoefficients, 1, 100000);
    }

    /**
     * Calculates limited an integer number of coefficients.
     */
    public int hedgeNumberOfCoefficients(double numberOfCoefficients, int min,
                                         int max) {
        // Rounds half up through float: 10.5 gives 11 and 10.4 gives 10.
        int coefficients = Math.round((float) numberOfCoefficients);

        // A count above max is logged and clamped, so 250000.2 gives 100000 with the defaults. A
        // count below min is clamped silently, so 0.3 rounds to 0 and gives 1.
        if (coefficients > max) {
            info(this + ": numberOfCoefficients is too long: " + numberOfCoefficients + ". Hedged to: " + max);
            return (max);
        } else if (coefficients < min) {
            return (min);
        } else {
            return (coefficients);
        }
    }

    public final void notifyPropertyChanged() {
        notifyFirPropertyChanged();
        buildInternal();
        systemMeasures.plot();
    }

    protected void notifyFirPropertyChanged() {
    }
}
