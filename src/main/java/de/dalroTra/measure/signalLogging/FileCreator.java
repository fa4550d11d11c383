/*
 * Streams converted samples straight to a file opened during init, and closes the file once the
 * requested number of signals has been written. init must come before write: it opens the file
 * named by fileName and sets nsamps last, which enables write. Each write converts one signal,
 * appends its bytes and returns the running count. Reaching the count, or any error, sets nsamps
 * to zero so that later calls write nothing.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.measure.signalLogging.signal2byte.Signal2Byte;
import de.dalroTra.signal.byte2Signal.SampleType;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCreator implements FileCreatorI {
  public SamplesFileName fileName = new SamplesFileName();
  Signal2Byte signal2Byte;
  FileOutputStream out;
  private int nsamps;

  int signalsWritten;

  @Override
  public void init(SignalLoggingParameters parameters) {
    fileName.setFileNo(parameters.getFileNo().getValue());
    init(parameters.getSampleType().getValue());
    signal2Byte.setMaxAmplitude(parameters.getMaxAmplitude().value());
    try {
      out = new FileOutputStream(fileName.getFilePathName());
    } catch (FileNotFoundException e) {
      // The unchecked exception reaches the meter's start action, which then opens a Save As
      // dialog.
      throw new RuntimeException("outFile cannot be created. Default folder might not exist");
    }
    signalsWritten = 0;
    // Set last, as it lets the simulation thread write. The cast truncates the double parameter;
    // for example, 2.7e6 becomes 2700000.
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
          out.write(bytes);
          signalsWritten++;
          if (signalsWritten == nsamps) {
            out.close();
            // Zeroing nsamps blocks further writes to the closed stream, while the returned count
            // stays at the total.
            nsamps = 0;
            System.out.println("Write " + fileName.getFilePathName());
          }
        }
      } catch (Exception e) {
        nsamps = 0;
        try {
          out.close();
        } catch (IOException ignored) {
        }
      }
    }
    return signalsWritten;
  }

  @Override
  public void setFilePath(String filepath) {
    fileName.setSelectedFile(filepath);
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
