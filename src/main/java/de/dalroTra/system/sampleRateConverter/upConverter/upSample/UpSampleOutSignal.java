/*
 * Supplies the upsampler output. The sync sample is built from the input through the template's
 * create method, and every fill-up sample is a clone of the template.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.upSample;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class UpSampleOutSignal  implements UpConverterOutSignal {

  /**
   * Upsample passes its configured signal type here, for example a zero analog or complex signal.
   */
  private Signal fillupSignal;

  public UpSampleOutSignal(Signal fillupSignal) {
    this.fillupSignal = fillupSignal;

  }

  @Override
  public Signal getSyncSignal(Signal inSignal) {
    return fillupSignal.create(inSignal);
  }

  @Override
  public Signal getFillupSignal() {
    return fillupSignal.clone();
  }

}
