/*
 * Emits standard normal draws scaled by the amplitude and serves as its own factory; relative
 * power 1 matches the unit variance of nextGaussian.
 */
package de.dalroTra.system.source.signalGenerator;

import java.util.Random;

public class Gaussian extends WaveformGenerator implements WaveformGeneratorFactory {

  /**
   * Fixed seed: every instance, including each one the factory creates, yields the same sequence.
   */
  private Random ran = new Random(37971);
  
  @Override
  protected double getOut() {
    double out = 0;
    double z = ran.nextGaussian();
      out = z * amplitude;
    return out;
  }

  @Override
  public WaveformGenerator createWaveformGenerator() {
    return new Gaussian();
  }

  @Override
  public String toString() {
    return "Gaussian distributed";
  }

  @Override
  public double getReleativePower() {
    return 1.;
  }

}
