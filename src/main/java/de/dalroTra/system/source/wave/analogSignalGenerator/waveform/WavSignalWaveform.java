/*
 * Plays any byte source through a converter chosen by the caller; both fields must be set before
 * init().
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.waveform;

import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.In2Byte;

public class WavSignalWaveform extends AudioGenerator {
  public WavSignalWaveform(Byte2Signal audioSignal, In2Byte source) {
	    this.audioSignal = audioSignal;
	    this.source = source;
	    init();
  }
}
