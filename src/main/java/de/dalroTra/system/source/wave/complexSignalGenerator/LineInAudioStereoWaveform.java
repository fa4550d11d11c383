/*
 * Plays the stereo line input through Stereo16Bit2Signal; both fields are assigned before init()
 * opens the line and reads the first block.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.LineInStereo;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.AudioGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.byte2Signal.Stereo16Bit2Signal;

public class LineInAudioStereoWaveform extends AudioGenerator {

  public LineInAudioStereoWaveform() {
    audioSignal = new Stereo16Bit2Signal();
    source = new LineInStereo();
    init();
  }

}
