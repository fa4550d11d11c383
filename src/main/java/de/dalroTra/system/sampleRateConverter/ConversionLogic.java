/*
 * Base for the conversion strategy of a sample rate converter. It keeps the converter it serves
 * and a Step counter built from the ratio, while subclasses produce each output signal and
 * parameter checks go to the Step.
 */
package de.dalroTra.system.sampleRateConverter;

import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.signal.Signal;

public abstract class ConversionLogic {

    protected Step step;
    protected de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter converter;

    public ConversionLogic(int ratio, de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter converter) {
        this.converter = converter;

        step = new Step(ratio);
    }

    public abstract Signal getSignal();

    public Step getStep() {
        return step;
    }

    public void checkParameters() throws IllegalParameterValueException {
        step.checkParameters();
    }
}
