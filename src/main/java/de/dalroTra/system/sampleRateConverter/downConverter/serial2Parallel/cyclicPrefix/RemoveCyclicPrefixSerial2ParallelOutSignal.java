/*
 * Collects a full block of in-rate samples and throws FirstIncompleteParallelSignalExeption if the
 * size is wrong. It then cuts off the first in-rate minus out-rate elements as the cyclic prefix.
 * The first element of the remaining block is triggered.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix;

import de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRates;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.FirstIncompleteParallelSignalExeption;

public class RemoveCyclicPrefixSerial2ParallelOutSignal implements DownConverterOutSignal {
    private ParallelSignal outSignal;
    private SampleRates sampleRates;

    public RemoveCyclicPrefixSerial2ParallelOutSignal(SampleRates sampleRates) {
        this.sampleRates = sampleRates;
        createNewOutSignal();
    }

    private void createNewOutSignal() {
        // The buffer capacity is the full block length including the prefix.
        outSignal = new ParallelSignal(sampleRates.getInRate());
    }

    @Override
    public void useInSignal(Signal inSignal) {
        // Unlike Serial2ParallelOutSignal, this keeps the incoming triggers.
        outSignal.addSignal(inSignal);
    }

    @Override
    public Signal getOutSignal(Signal syncInSignal) throws FirstIncompleteParallelSignalExeption {
        useInSignal(syncInSignal);
        ParallelSignal outSignal = this.outSignal;
        // A fresh buffer is created before the check, so a rejected block does not carry over into
        // the next one.
        createNewOutSignal();
        if (outSignal.size() != sampleRates.getInRate()) {
            throw new FirstIncompleteParallelSignalExeption();
        }

        // The reassignment holds the trimmed block, so the trigger below lands on the first
        // element after the prefix.
        outSignal = removeCyclicPrefix(outSignal);
        outSignal.getFirstSignal().setTrigger();
        return outSignal;
    }

    private ParallelSignal removeCyclicPrefix(ParallelSignal outSignal) {
        // The bounds are in rate minus out rate and in rate, e.g. 16 and 80 for 80 and 64, which
        // leaves the last 64 samples.
        return outSignal.newSubSignal(
                sampleRates.getInRate()-sampleRates.getOutRate(),
                sampleRates.getInRate());
    }
}
