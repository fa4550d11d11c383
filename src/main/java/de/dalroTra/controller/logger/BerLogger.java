/*
 * Prints each Eb/N0 step with the bit error rate read from the wrapped meter and the noise value,
 * and hands out that meter's implementation through getMeter.
 */
package de.dalroTra.controller.logger;

import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;

public class BerLogger extends Eb2N0Logger {
  private BitErrorRateMeter bitErrorMeter;

  public BerLogger(BitErrorRateMeter bitErrorMeter) {
    this.bitErrorMeter = bitErrorMeter;
  }

  @Override
  public void log(double eb2N0, double noise) {
    // A NullPointerException raised while building the line is caught and replaced by a printed
    // notice, so the run goes on.
    try {
      System.out.println("Eb/N0: " + eb2N0 + " BitErrorRate: " + bitErrorMeter.getBitErrorRate() + " Noise: " + noise);
    } catch (NullPointerException e) {
      System.out.println("Signal2NoiseController: Cannot read BitErrorRate as BER-meter is not open.");
    }
  }

  @Override
  public Meter getMeter() {
    return bitErrorMeter.getBerMeterImpl();
  }
}
