package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.signal.ComplexSignal;

import java.io.IOException;

/**
 * Same buffering as the mono creator; only the channel count in the WAV format differs.
 */
public class AudioStereoFileCreator extends AudioMonoFileCreator {

  @Override
  public int write(ComplexSignal signal) throws IOException {
    if (nsamps > 0) {
      try {
        byte[] bytes = signal2Byte.getBytes(signal);
        if (signalsWritten < nsamps) {
          baos.write(bytes);
          signalsWritten++;
          if (signalsWritten == nsamps) {
            finalizeWave();
          }
        }
      } catch (Exception e) {
        nsamps = 0;
      }
    }
    return signalsWritten;
  }

  @Override
  protected int getChannels() {
    return 2;
  }

}
