/*
 * Signal source whose samples come from a selectable complex waveform generator. initProperty
 * registers a waveform parameter that lists every ComplexWaveform, with the complex sine as the
 * default. Each call to getSignal pulls one sample from the currently selected generator.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.signalGenerator.WaveformProperty;

/**
 * Complex samples source generates a complex signal from a complex sine, from
 * noise, from audio files, from line in or from samples files.
 */

@SuppressWarnings("serial")
public class ComplexSamplesSource extends SignalGenerator {

  public ComplexSamplesSource() {
    name("Complex samples source");
    // Declares a complex zero as the signal type, so this source's output is treated as complex.
    getImplementation().setSignalType(ComplexSignalImpl.zero());
  }

  @Override
  protected Signal getSignal() {
    // Delegates to the generator held by the waveform property, so changing the selection changes
    // the output immediately.
    return waveformGen.getGenerator().getOutSignal();
  }

  @Override
  protected void initProperty() {
    waveformProp = new WaveformProperty(this);
    waveformProp.setParameter("Audio source", getDefaultWaveform(), ComplexWaveform.values());
    // Moves the frequency parameter to DETAIL_LEVEL1.
    frequency.getParameter().detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
  }

  @Override
  protected WaveformGeneratorFactory getDefaultWaveform() {
    return ComplexWaveform.COMPLEX_SINE;
  }

}
