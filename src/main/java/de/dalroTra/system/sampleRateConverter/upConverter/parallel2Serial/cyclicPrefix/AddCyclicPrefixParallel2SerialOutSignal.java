package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix;

import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 * Add the elements with the indices fftSize-prefixLength to fftSize to the start of the fft signal.
 * Does not check if FFT size is in parallel signal.
 */
public class AddCyclicPrefixParallel2SerialOutSignal implements UpConverterOutSignal {

  private ParallelSignal cyclicParallelSignal;
  private int cyclicPrefixLength;


  public AddCyclicPrefixParallel2SerialOutSignal(int cyclicPrefixLength) {
    this.cyclicPrefixLength = cyclicPrefixLength;
  }

  @Override
  public Signal getSyncSignal(Signal inSignal) {
    ParallelSignal parallelInSignal = (ParallelSignal)inSignal;
    // Prefix first, then the full input. For 8 elements and prefix 2, the order is elements 6, 7,
    // 0 to 7, giving 10 signals.
    cyclicParallelSignal = getCyclicPrefix(parallelInSignal);
    cyclicParallelSignal.addSignal(parallelInSignal);
    cyclicParallelSignal.triggerOnlyFirstSignal();
    return cyclicParallelSignal.getFirstSignal();
  }


  private ParallelSignal getCyclicPrefix(ParallelSignal parallelInSignal) {
    // From size - prefix to size, e.g. 48 to 64 for size 64 and prefix 16. A prefix of 0 leaves
    // the output equal to the input.
    return parallelInSignal.newSubSignal(parallelInSignal.size()-cyclicPrefixLength, parallelInSignal.size());
  }


  @Override
  public Signal getFillupSignal() {
    // Continues through the combined signal built at the last sync; it is null before the first
    // sync.
    return cyclicParallelSignal.getNextSignal();
  }

}
