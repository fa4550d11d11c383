package de.dalroTra.measure.signalLogging;

/**
 * The same WAVE writer, but with two channels per frame; the meter uses it for complex WAVE
 * samples.
 */
public class AudioStereoFileCreator extends AudioMonoFileCreator {

  @Override
  protected int getChannels() {
    return 2;
  }

}
