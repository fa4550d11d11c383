/*
 * Holds a sample step and a bit duration and derives the samples per bit.
 */
package de.dalroTra.wiring.akt.old;

public class SamplingTime {

  private double
      samplingTime,
      bitDuration;

  public SamplingTime(double samplingTime, double bitDuration) {
    this.samplingTime = samplingTime;
    this.bitDuration = bitDuration;
  }

  /**
   * Rounds, so 5E-4 / 20E-6 gives 25 even if the quotient lands just below.
   */
  public int getSamplesPerBit() {
    return (int) Math.round(bitDuration / samplingTime);
  }

  public double getSamplingTime() {
    return samplingTime;
  }

  public double getBitDuration() {
    return bitDuration;
  }
}
