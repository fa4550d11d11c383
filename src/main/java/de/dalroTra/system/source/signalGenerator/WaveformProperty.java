/*
 * Binds the waveform choice to a SignalGenerator's main parameters. When the user changes it,
 * userSelectedNewWaveForm rebuilds the active WaveformGenerator and closes an AudioGenerator it
 * replaces.
 */
package de.dalroTra.system.source.signalGenerator;

import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.SelectProperty;

public class WaveformProperty extends SelectProperty<WaveformGeneratorFactory> {

  SignalGenerator signalGenerator;

  public WaveformProperty(SignalGenerator signalGenerator) {
    setParameters(signalGenerator.getMainParameters());
    this.signalGenerator = signalGenerator;
  }

  @Override
  public void userChangedThisParameterProcessDependencies(Parameters parameters) {
    signalGenerator.userSelectedNewWaveForm();
  }
}
