/*
 * Fluent builder for analog signal logging settings. The constructor starts from the
 * ConfigModel.analogSignalLogging template when one is set, and otherwise from fresh
 * AnalogSignalLoggingParameters defaults. Each setter clones this object, sets one parameter on
 * the clone and returns that clone, so calls can be chained.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.property.Switch;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;

public class AnalogSignalLogging extends Params<AnalogSignalLogging, AnalogSignalLoggingParameters> {

  public AnalogSignalLogging() {
    if (ConfigModel.analogSignalLogging != null) {
      copy(ConfigModel.analogSignalLogging, this);
    } else {
      setParameters(new AnalogSignalLoggingParameters());
    }
  }

  /**
   * Takes a double, although the file creators truncate the value to an int when logging starts.
   */
  public AnalogSignalLogging nSamps(double nSamps) {
    AnalogSignalLogging clone = clone();
    clone.getParameters().getNsamps().setValue(nSamps);
    return clone;
  }

  public AnalogSignalLogging fileNo(int fileNo) {
    AnalogSignalLogging clone = clone();
    clone.getParameters().getFileNo().setValue(fileNo);
    return clone;
  }

  public AnalogSignalLogging sampleType(SampleTypeAnalog sampleType) {
    AnalogSignalLogging clone = clone();
    clone.getParameters().getSampleType().setValue(sampleType);
    return clone;
  }

  /**
   * With this switch ON, the meter starts logging as soon as it is constructed.
   */
  public AnalogSignalLogging startImmediately() {
    AnalogSignalLogging clone = clone();
    clone.getParameters().getStartImmediately().setValue(Switch.ON);
    return clone;
  }
}
