/*
 * Produces an up-converter's output one sample at a time. On steps the step counter marks as sync
 * it hands the converter's current input to the out-signal helper; on other steps it asks the
 * helper for a fill-up sample. setOutSignal must be called before getSignal.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.base;

import de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.ConversionLogic;

public class UpConversionLogic extends ConversionLogic {

    private UpConverterOutSignal outSignal;

    public UpConversionLogic(int ratio, SampleRateConverter converter) {
        super(ratio, converter);
    }

    public void setOutSignal(UpConverterOutSignal outSignal) {
        this.outSignal = outSignal;
    }

    @Override
    public Signal getSignal() {
        Signal signal = getOutputSignal();
        // The step advances only after the sample is taken, so the sync check applies to the
        // sample being returned.
        step.incrementStep();
        return signal;
    }

    private Signal getOutputSignal() {
        if (step.checkSync())
            return outSignal.getSyncSignal(converter.getInSignal());
        else
            return outSignal.getFillupSignal();
    }
}
