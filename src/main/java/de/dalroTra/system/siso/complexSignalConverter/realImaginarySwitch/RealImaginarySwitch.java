/*
 * Passes a complex signal through unchanged, or keeps only its real or only its imaginary part,
 * according to a selector registered in the main parameters. The chosen RealImaginarySwitchChoice
 * is cached in realImaginary at construction and refreshed on every property change. getSignal
 * hands each sample to that cached choice.
 */
package de.dalroTra.system.siso.complexSignalConverter.realImaginarySwitch;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;

public class RealImaginarySwitch extends SISOSystem {

    private RealImaginarySwitchChoice realImaginary;

    public RealImaginarySwitch() {
        name("Real and/or\n imaginary");
        super.getImplementation().setSignalType(ComplexSignalImpl.zero());
        RealImaginarySwitchChoice.REAL_IMAGINARY_SWITCH.addSelector(getMainParameters(), ParameterDetailLevel.GENERAL);
        initRealImaginary();
    }

    private void initRealImaginary() {
        realImaginary = RealImaginarySwitchChoice.REAL_IMAGINARY_SWITCH.getValue(getMainParameters());
    }

    @Override
    protected Signal getSignal(Signal input) {
        // The input must be a ComplexSignal, otherwise the cast throws.
        return realImaginary.getSignal((ComplexSignal) input);
    }

    public void notifyPropertyChanged() {
        super.notifyPropertyChanged();
        // Re-read after the superclass handling, so the cached choice follows the new selection.
        initRealImaginary();
    }
}
