/*
 * Pulls input samples from the converter until the step counter reaches the sync sample, handing
 * each earlier sample to the out-signal object. The sync sample is then turned into one output
 * signal. setOutSignal must be called before getSignal.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.base;

import de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.ConversionLogic;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.FirstIncompleteParallelSignalExeption;

public class DownConversionLogic extends ConversionLogic {
    private DownConverterOutSignal outSignal;

    public DownConversionLogic(int ratio, SampleRateConverter converter) {
        super(ratio, converter);
    }

    public void setOutSignal(DownConverterOutSignal outSignal) {
        this.outSignal = outSignal;
    }

    @Override
    public Signal getSignal() {
        // Each getInSignal call advances step before reading, so this loop consumes input until
        // the counter reports the sync position.
        while (!step.checkSync()) {
            processInSignal();
        }

        try {
            return processInSignalGetOutSignal();
        } catch (FirstIncompleteParallelSignalExeption e) {
         // skip the incomplete parallel signal and try again
         return getSignal();
        }
    }

    private void processInSignal() {
        Signal inSignal = getInSignal();
        outSignal.useInSignal(inSignal);
    }

    private Signal processInSignalGetOutSignal() {
        Signal syncInSignal = getInSignal();
        return outSignal.getOutSignal(syncInSignal);
    }

    private Signal getInSignal() {
        step.incrementStep();
        return converter.getInSignal();
    }
}
