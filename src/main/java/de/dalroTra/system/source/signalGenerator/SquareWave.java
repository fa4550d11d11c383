/*
 * Holds +amplitude while t is below half the period and -amplitude from half the period on.
 */
package de.dalroTra.system.source.signalGenerator;

public class SquareWave extends WaveformGenerator {
  @Override
  protected double getOut() {
    double out;
    if (t < period / 2.) {
      out = amplitude;
    } else {
      out = -amplitude;
    }
    return out;
  }
}
