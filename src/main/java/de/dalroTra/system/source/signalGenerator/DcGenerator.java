/*
 * Outputs the current amplitude unchanged, whatever the simulation time t is.
 */
package de.dalroTra.system.source.signalGenerator;

public class DcGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    return amplitude;
  }
}
