/*
 * Serves as the base for every waveform. Each getSignal call first copies the simulation time, t,
 * period and amplitude from the owning SignalGenerator into protected fields, and then getOut
 * computes the sample from that snapshot. Subclasses read only these fields, so they hold their
 * values from the last refresh.
 */
package de.dalroTra.system.source.signalGenerator;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

/**
 * Declaration of a waveform generator.
 */
public abstract class WaveformGenerator {

  protected double amplitude, t, period;
  protected AnalogGeneratorSimulationTime simulationTime;

  protected SignalGenerator signalGenerator;


  protected void setSignalGenerator(SignalGenerator signalGenerator) {
    this.signalGenerator = signalGenerator;
  }


  /**
   * @return Current sample value of the waveform.
   */
  public double getSignal() {
    updateTPeriodAmplitude();
    return getOut();
  }

  protected abstract double getOut();

  protected void updateTPeriodAmplitude() {
    simulationTime = signalGenerator.getSimulationTime();
    t = simulationTime.getT();
    period = simulationTime.getPeriod();
    amplitude = signalGenerator.getAmplitude();
  }

  /**
   * SignalGenerator.getSignal calls this once per step and wraps the sample as an AnalogSignal.
   */
  public Signal getOutSignal() {
    double out = getSignal();
    return new AnalogSignal(out);
  }
}
