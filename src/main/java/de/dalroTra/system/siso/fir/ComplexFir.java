/*
 * Base for FIR filters on complex samples: subclasses supply taps in buildFir through
 * setCoefficients, and getSignal convolves each input with them. build and notifyPropertyChanged
 * both run buildInternal. buildInternal resets the impulse-response scope held in ConfigModel,
 * rebuilds the taps, re-initialises the convoluter to their length and hands them to the
 * transfer-function measures. A property change also replots. The filtering methods are
 * synchronized, so a rebuild and getSignal do not interleave.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.system.TransferFunctionImpulsResponse;
import de.dalroTra.system.siso.fir.convolute.ComplexFastConvoluter;

/**
 * FIR filter defined by a complex impulse response.
 */
// Version for complex signal processing:
public abstract class ComplexFir extends SISOSystem {

    /**
     * Current taps. They stay null until the first setCoefficients, so a build must come before
     * getSignal.
     */
    private Signal[] h;
    private ComplexFastConvoluter convoluter = new ComplexFastConvoluter();
    protected TransferFunctionImpulsResponse systemMeasures;

    public ComplexFir() {
        systemMeasures = new TransferFunctionImpulsResponse(this);
        name("FIR");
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
        ConfigModel.impulseResponseScope =
                new ComplexScope().drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
        ConfigModel.impulseResponseScope.getParameters().autoAdjust();
        systemMeasures.addTransferFunctionImpulsResponse();
        buildFir();
        // Re-initialised to the tap count on every rebuild, not only when the length changes as in
        // setCoefficients.
        convoluter.init(h.length);
        systemMeasures.setImpulseResponse(h);
    }

    protected abstract void buildFir();

    protected synchronized void setCoefficients(Signal[] coefficients) {
        // Re-initialises only when the tap count changes: going from 11 to 11 taps keeps the
        // convoluter, while going from 11 to 21 re-inits it.
        if (h == null || coefficients.length != h.length)
            convoluter.init(coefficients.length);
        h = coefficients;
        systemMeasures.setImpulseResponse(h);
    }

    @Override
    protected synchronized Signal getSignal(Signal input) {
        return convoluter.getSignal(h, input);
    }

    public final void notifyPropertyChanged() {
        // The subclass hook runs first, so buildFir sees the updated properties.
        notifyFirPropertyChanged();
        buildInternal();
        systemMeasures.plot();
    }

    protected void notifyFirPropertyChanged() {
    }
}
