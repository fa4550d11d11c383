/*
 * Emits amplitude / getTa() on the first sample of each period and zero on all other samples.
 */
package de.dalroTra.system.source.signalGenerator;

public class DiracPulseGenerator extends WaveformGenerator {

  @Override
  protected double getOut() {
    if (simulationTime.isFirstSampleInPeriod())
      return amplitude / simulationTime.getTa();
    else
      return 0;
  }

}
