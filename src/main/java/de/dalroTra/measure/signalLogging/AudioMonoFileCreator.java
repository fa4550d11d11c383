/*
 * Collects converted samples in memory and, once the requested count is reached, writes them as a
 * 16-bit signed little-endian PCM WAVE file. init must run before write: it picks the byte
 * converter from the sample type, resets the counter and sets up the buffer and format. Only then
 * does it set nsamps, which lets write accept data. Each write call appends one signal's bytes and
 * returns the running count, and finalizeWave saves the file on the nsamps-th call.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.measure.signalLogging.signal2byte.Signal2Byte;
import de.dalroTra.signal.byte2Signal.SampleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class AudioMonoFileCreator implements FileCreatorI {
  /**
   * Public and replaceable through setFileName, so the meter can keep file naming when it swaps
   * creators.
   */
  public SamplesFileName fileName = new SamplesFileName();
  Signal2Byte signal2Byte;
  /**
   * Zero until init finishes; write ignores signals while it is not positive, and the error paths
   * set it to zero to stop logging.
   */
  int nsamps;
  int signalsWritten;
  double samplingTime;

  AudioFormat audioFormat;
  ByteArrayOutputStream baos;
  ByteArrayInputStream bais;
  AudioInputStream ais;

  
  @Override
  public void init(SignalLoggingParameters parameters) {
    fileName.setFileNo(parameters.getFileNo().getValue());
    init(parameters.getSampleType().getValue());
    signal2Byte.setMaxAmplitude(parameters.getMaxAmplitude().value());
    signalsWritten = 0;
    samplingTime = parameters.getSamplingTime();
    initWave();
    // Set last, as it lets the simulation thread write.
    nsamps = (int) parameters.getNsamps().value();
  }

  private void init(SampleType sampleType) {
    signal2Byte = sampleType.getSignal2Byte();
    fileName.setSampleType(sampleType);
  }

  @Override
  public int write(ComplexSignal signal) throws IOException {
    if (nsamps > 0) {
      try {
        byte[] bytes = signal2Byte.getBytes(signal);
        if (signalsWritten < nsamps) {
          baos.write(bytes);
          signalsWritten++;
          // Only on the last requested signal is the buffer saved; later calls add nothing and
          // keep returning nsamps.
          if (signalsWritten == nsamps) {
            try {
              finalizeWave();
            } catch (RuntimeException e) {
              throw new IOException("unable to save file", e);
            }
          }
        }
      } catch (IOException e) {
        // An I/O failure stops logging and zeroes the count before the caller sees the exception.
        nsamps = 0;
        signalsWritten = 0;
        throw e;
      } catch (Exception e) {
        // Any other failure, such as one from byte conversion, stops logging without an exception
        // while keeping the count.
        nsamps = 0;
      }
    }
    return signalsWritten;
  }
  
  @Override
  public void setFilePath(String filepath) {
    fileName.setSelectedFile(filepath);
  }

  /**
   * Creates a new ByteArrayOutputStream and AudioFormat
   */
  @SuppressWarnings("resource")
  private void initWave() {
    baos = new ByteArrayOutputStream();
    audioFormat = createAudioFormat();
  }

  private AudioFormat createAudioFormat() {
    int sampleSize = 16;
    int channels=getChannels();
    boolean signedPCM = true;
    // false selects little-endian byte order, as PCM WAVE data uses.
    boolean endian = false;
    AudioFormat audioFormat = new AudioFormat(getSampleRate(), sampleSize, channels, signedPCM, endian);
    return audioFormat;
  }

  protected int getChannels() {
    return 1;
  }

  private float getSampleRate() {
    // Sample rate in Hz is the rounded reciprocal of the sampling time; for example, 2.5e-5 s
    // gives 40000.
    return Math.round(1 / samplingTime);
  }
  
  /**
   * Transforms the collected data into a wav file
   */
  protected void finalizeWave() {
    byte audioData[] = baos.toByteArray();

    try {
      bais = new ByteArrayInputStream(audioData);
      // The length argument counts frames, not bytes, so signalsWritten is passed and each written
      // signal counts as one frame.
      ais = new AudioInputStream(bais, audioFormat, signalsWritten);
      // The path is read at save time, so a file chosen after init still applies.
      AudioSystem.write(ais, AudioFileFormat.Type.WAVE, new File(fileName.getFilePathName()));
    } catch (IOException ioe) {
      throw new IllegalArgumentException("unable to save file", ioe);
    }
  }
  
  @Override
  public SamplesFileName getFileName() {
    return fileName;
  }
  
  @Override
  public void setFileName(SamplesFileName fileName) {
    this.fileName = fileName;
  }
}
