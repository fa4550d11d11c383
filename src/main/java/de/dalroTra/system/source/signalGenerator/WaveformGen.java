/*
 * Keeps the active WaveformGenerator of one SignalGenerator. setWaveform first hands the
 * SignalGenerator to the factory, then asks it for a new generator and wires that generator back
 * to the SignalGenerator. If creation throws, the old generator stays in place. getGenerator
 * returns null until the first successful setWaveform.
 */
package de.dalroTra.system.source.signalGenerator;

import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexWaveform;

public class WaveformGen {

  private WaveformGenerator waveformGenerator;
  private SignalGenerator signalGenerator;


  protected WaveformGen(SignalGenerator signalGenerator) {
    this.signalGenerator = signalGenerator;
  }

  protected void setWaveform(WaveformGeneratorFactory waveform) {
    waveformGenerator = createWaveformGenerator(waveform);
  }

  private WaveformGenerator createWaveformGenerator(WaveformGeneratorFactory waveform) {
    // This must come before creation, because the server constants dereference the injected
    // generator inside createWaveformGenerator.
    setSignalGenerator(waveform);
    WaveformGenerator createdWaveformGenerator = waveform.createWaveformGenerator();
    // Without this, getSignal would dereference a null SignalGenerator when it refreshes time and
    // amplitude.
    createdWaveformGenerator.setSignalGenerator(signalGenerator);
    return createdWaveformGenerator;
  }

  /**
   * Special treatment for complex waveform packets and enum waveforms that need the signal generator.
   */
  private void setSignalGenerator(WaveformGeneratorFactory waveform) {
    if (waveform instanceof ComplexWaveform)
      ((ComplexWaveform) waveform).setSignalGenerator(signalGenerator);
    if (waveform instanceof Waveform)
      ((Waveform) waveform).setSignalGenerator(signalGenerator);
  }

  public WaveformGenerator getGenerator() {
    return waveformGenerator;
  }
}
