package de.dalroTra.system.sampleRateConverter.upConverter.upSample;

import de.dalroTra.core.signal.AnalogSignal;

/**
 *
 *Upsamples from {@link AnalogSignal}s to {@link AnalogSignal}s.
 */
public class ToAnalogUpsample extends Upsample {

  /**
   * @see Upsample
   */
  public ToAnalogUpsample(int ratio) {
    super(ratio);
    // createOutSignal uses this type, so fill-up samples are analog zeros.
    super.getImplementation().setSignalType(AnalogSignal.zero());
  }
}
