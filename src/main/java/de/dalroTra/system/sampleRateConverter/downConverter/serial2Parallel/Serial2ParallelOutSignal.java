/*
 * Buffers incoming samples, with their triggers removed, into a ParallelSignal. When the sync
 * sample arrives it adds it, swaps in a fresh buffer and returns the block only if its size
 * matches the capacity. The first element of that block is then triggered.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel;

import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class Serial2ParallelOutSignal implements DownConverterOutSignal {
    private ParallelSignal outSignal;
    private int initialCapacity;

    public Serial2ParallelOutSignal(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        createOutSignal();
    }

    /**
     * This leaves outSignal null, so setNumberOfParallelOutSignals must run before any sample is
     * added.
     */
    protected Serial2ParallelOutSignal() {
    }

    protected void setNumberOfParallelOutSignals(int numberOfParallelOutSignals) {
        this.initialCapacity = numberOfParallelOutSignals;
        createOutSignal();
    }

    private void createOutSignal() {
        outSignal = new ParallelSignal(initialCapacity);
    }

    @Override
    public void useInSignal(Signal inSignal) {
        // Triggers are stripped from every element so that only the block's first element carries
        // one.
        inSignal.removeTrigger();
        outSignal.addSignal(inSignal);
    }

    @Override
    public ParallelSignal getOutSignal(Signal syncInSignal) throws FirstIncompleteParallelSignalExeption {
        useInSignal(syncInSignal);
        ParallelSignal outSignal = this.outSignal;
        // The buffer is replaced before the size check, so the next block starts empty even when
        // this block is rejected.
        createOutSignal();

        // Only complete blocks are passed on
        if (outSignal.size() != initialCapacity) {
            // For example, with capacity 4, a sync sample after only two others gives size 3 and
            // is thrown.
            throw new FirstIncompleteParallelSignalExeption();
        }
        // For a full block of a, b, c, d, only a ends up triggered.
        outSignal.triggerFirstSignal();
        return outSignal;
    }
}
