/*
 * Minimal ComplexFir that takes its name from a given FIR and builds 11 taps, all 0+0j. Because
 * every tap is zero, every output sample is zero.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;

public class ComplexFirExample extends ComplexFir {

    public ComplexFirExample(FIR fir) {
        name(fir.getImplementation().getName());
    }

    @Override
    protected void buildFir() {
        int numberOfTaps = 11;

        Signal[] coefficients = new ComplexSignalImpl[numberOfTaps];

        for (int i = 0; i < numberOfTaps; i++) {
            coefficients[i] = new ComplexSignalImpl(0,0);
        }

        setCoefficients(coefficients);
    }
}
