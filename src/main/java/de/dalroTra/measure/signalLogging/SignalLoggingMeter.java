/*
 * Meter that writes every signal of each incoming bulk set through a file creator and shows the
 * running count in its window. The creator type follows the sample type: analog WAVE gives the
 * mono WAVE writer, complex WAVE the stereo one, and anything else the raw file writer. The
 * creator is rebuilt on each parameter change and keeps the old file name object. Logging begins
 * only when startLogging calls init, either from the start action or at construction when
 * startImmediately is ON.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.file.FileChooser;
import de.dalroTra.property.Switch;
import de.dalroTra.property.system.ActionProperty;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;

import java.awt.event.ActionEvent;
import java.io.IOException;

public class SignalLoggingMeter extends Meter {
  private FileCreatorI fileCreator;

  /**
   * Holds the count returned by the last write and is shown by display.
   */
  int signalsWritten;

  public SignalLoggingMeter(Measure measure) {
    super(measure);
    createFileCreator();

    setMeterWindow(new SignalLoggingMeterWindow(this));
    addStartLoggingAction();
    addChooseFileAction();
    // Must come after the creator and actions are set up, because startLogging uses the file
    // creator.
    checkStartImmediately();
  }

  private void createFileCreator() {
    SamplesFileName fileName = null;
    // Null on the first call, from the constructor, so the new creator keeps its own default name
    // then.
    if (fileCreator != null) {
      fileName = fileCreator.getFileName();
    }
    if (getParams().getSampleType().getValue() == SampleTypeAnalog.WAVE) {
      fileCreator = new AudioMonoFileCreator();
    } else if (getParams().getSampleType().getValue() == SampleTypeComplex.WAVE) {
      fileCreator = new AudioStereoFileCreator();
    } else {
      fileCreator = new FileCreator();
    }
    // Carrying the name object over keeps a chosen file and number when the sample type changes.
    if (fileName != null) {
      fileCreator.setFileName(fileName);
    }
  }

  private void checkStartImmediately() {
    if (getParams().getStartImmediately().getValue() == Switch.ON) {
      startLogging();
    }
  }

  @Override
  public SignalLoggingParameters getParams() {
    return (SignalLoggingParameters) super.getParams();
  }

  @Override
  public void notifyParameterChanged() {
    // A new creator starts with nsamps at zero, so a parameter change during logging stops writing
    // until logging is started again.
    createFileCreator();
  }

  @Override
  public void meter(Signal inSignal) {
  }

  @Override
  public void meterBulk(Signal signalSet) {
    // The writers scale by maxAmplitude, which the file creator handed them at init.
    try {
      // Each element of the bulk set is itself iterated, and every inner signal is written as one
      // complex value.
      for (Signal parallelSignal : signalSet) {
        for (Signal signal : parallelSignal) {
          signalsWritten = fileCreator.write(signal.complexValue());
        }
      }
    } catch (IOException e1) {
      // An I/O failure only prints a stack trace; the display is still updated.
      e1.printStackTrace();
    }
    display();
  }


  private void display() {
    SignalLoggingMeterWindow meterWindow = (SignalLoggingMeterWindow) getMeterWindow();
    meterWindow.displayValue(signalsWritten);
  }

  private void addStartLoggingAction() {
    new ActionProperty(getParams(), "Start save samples to file") {

      @Override
      public void actionPerformed(ActionEvent e) {
        try {
          startLogging();
        } catch (Exception e2) {
          // Any failure to start, such as an output file that cannot be created, opens the Save As
          // dialog instead.
          chooseFile();
        }
      }
    };
  }

  public void startLogging() {
    fileCreator.init(getParams());
  }

  private void addChooseFileAction() {
    new ActionProperty(getParams(), "Save As...") {

      @Override
      public void actionPerformed(ActionEvent e) {
        chooseFile();
      }
    };
  }

  private void chooseFile() {
    try {
      // The sample type is set first so that the suggested name carries the current extension.
      fileCreator.getFileName().setSampleType(getParams().getSampleType().getValue());
      String filepath = FileChooser.saveAsSamplesFile(fileCreator.getFileName().getFilePathName()).getAbsolutePath();
      fileCreator.setFilePath(filepath);
    } catch (Exception e) {
    }
  }
}
