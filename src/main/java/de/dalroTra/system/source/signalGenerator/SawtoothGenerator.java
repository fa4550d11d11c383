/*
 * Ramps linearly from -amplitude at t = 0 to +amplitude at t = period, with slope 2 * amplitude /
 * period.
 */
package de.dalroTra.system.source.signalGenerator;

public class SawtoothGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    double steigung = 2* amplitude / period;
    return -amplitude + t * steigung;
  }
}
