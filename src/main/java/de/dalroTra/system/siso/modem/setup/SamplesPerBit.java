/*
 * Defines the integer oversampling setup in samples per bit, with a default of 10 and a
 * DynamicMinMaxIncr constructed with 1.0 and 1000.0.
 */
package de.dalroTra.system.siso.modem.setup;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.window.main.simulationMenu.setup.IntSetup;

public class SamplesPerBit extends IntSetup {
    @Override
    protected IntParameter createParameter() {
        int defaultValue = 10;
        IntParameter parameter = new IntParameter("Oversampling", defaultValue,
                new DynamicMinMaxIncr(1.0, 1000.0)).baseUnit("Samples per bit");
        return parameter;
    }
}
