package de.dalroTra.system.source.wave.analogSignalGenerator.waveform;

import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.AudioByte2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.Mono16Bit2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.LineIn;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.LineInStereo;
import de.dalroTra.system.source.wave.complexSignalGenerator.byte2Signal.Stereo16Bit2Signal;

/**
 * Line in works intern like a wave file stream. Mono or stereo line in is
 * chosen by the given audio signal.
 */
public class LineInAudioWaveform extends AudioGenerator {

  /**
   * Mono by default.
   */
  public LineInAudioWaveform() {
    this(new Mono16Bit2Signal());
  }

  /**
   * The converter type selects the line source: mono gives LineIn and stereo gives LineInStereo.
   * Any other converter throws AssertionError. Both fields are set before init opens the line.
   */
  public LineInAudioWaveform(AudioByte2Signal audioSignal) {
    this.audioSignal = audioSignal;

    if (audioSignal instanceof Mono16Bit2Signal) {
      source = new LineIn();
    } else if (audioSignal instanceof Stereo16Bit2Signal) {
      source = new LineInStereo();
    } else {
      throw new AssertionError();
    }

    init();
  }


}
