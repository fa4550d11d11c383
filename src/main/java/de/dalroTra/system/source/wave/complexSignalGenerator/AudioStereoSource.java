package de.dalroTra.system.source.wave.complexSignalGenerator;

/**
 * Complex samples source with the default audio sampling frequency of
 * 44100 Hz.
 */
@SuppressWarnings("serial")
public class AudioStereoSource extends ComplexSamplesSource {

  public AudioStereoSource() {
    name("Audio stereo source");
    // 44100 samples per second, the rate in the demo file names.
    setRate(44100);
  }
}
