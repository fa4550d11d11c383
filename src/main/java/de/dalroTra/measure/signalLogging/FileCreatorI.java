/*
 * Contract for sample writers: call init with the parameters, then write signals one at a time,
 * each call returning the count written so far.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.signal.ComplexSignal;

import java.io.IOException;

public interface FileCreatorI {
  
  void setFilePath(String filepath);

  SamplesFileName getFileName();

  int write(ComplexSignal signal) throws IOException;

  void init(SignalLoggingParameters parameters);

  void setFileName(SamplesFileName fileName);

}
