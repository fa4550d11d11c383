package de.dalroTra.system.sampleRateConverter.upConverter.upSample;

import de.dalroTra.core.signal.ComplexSignalImpl;

/**
 * Upsamples from complex signals to complex signals.
 */
public class ToComplexUpsample extends Upsample {

  /**
   * @see Upsample
   */
  public ToComplexUpsample(String name, int ratio) {
    this(ratio);
    // Replaces the default name set by the ratio constructor.
    name(name);
  }

  /**
   * @see Upsample
   */
  public ToComplexUpsample(int ratio) {
    super(ratio);
    // Fill-up samples are complex zeros.
    super.getImplementation().setSignalType(ComplexSignalImpl.zero());
  }
}
