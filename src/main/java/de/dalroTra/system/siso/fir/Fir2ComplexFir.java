/*
 * Wraps a real FIR so it can run in a complex signal chain. It takes over the FIR's name,
 * parameters, normalisation and symbol. On each build it sets the FIR's sampling time to its own,
 * builds the FIR, and converts the FIR's taps into analog signals that serve as complex taps.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;

/**
 * Realizes a real-valued FIR as complex FIR.
 */
public class Fir2ComplexFir extends ComplexFir {

    private FIR fir;

    public Fir2ComplexFir(FIR fir) {
        name(fir.getImplementation().getName());
        this.fir = fir;
        getImplementation().setParametersSet(fir.getImplementation().getParameters());
        systemMeasures.setNormalization(fir.systemMeasures);
        setSymbolResolver(fir.getImplementation().getSymbolResolver());
    }

    protected void buildFir() {
        buildPulseShaper();
        double[] coefficients = fir.h;
        setCoefficients(SignalIterableConverter.analogSignal(coefficients));
    }

    private void buildPulseShaper() {
        // The sampling time is copied first, so the wrapped FIR computes its taps for this
        // system's sampling time.
        fir.getImplementation().setSamplingTime(getSamplingTime());
        fir.build();
    }
}
