package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial;

import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 * Default implementation of interface UpConverterOutSignal.
 * This implementation serializes a parallel signal to a serial signal.
 * Choices for init/filler signal: first/next signal within parallel signal.
 */
public class Parallel2SerialOutSignal implements UpConverterOutSignal {

  /**
   * Kept from the last getSyncSignal call so that getFillupSignal can continue through it; it is
   * null until then.
   */
  private ParallelSignal parallelSignal;


  @Override
  public Signal getSyncSignal(Signal parallelInSignal) {
    // Throws ClassCastException if the input is not a ParallelSignal.
    parallelSignal = (ParallelSignal)parallelInSignal;
    return parallelSignal.getFirstSignal();
  }

  @Override
  public Signal getFillupSignal() {
    return parallelSignal.getNextSignal();
  }
}
