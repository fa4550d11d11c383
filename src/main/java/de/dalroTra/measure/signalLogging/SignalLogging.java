/*
 * Fluent builder for complex-signal logging settings. It starts from ConfigModel.signalLogging
 * when that is set, and otherwise from the SignalLoggingParameters defaults: 2,000,000 samples,
 * file 0, complex SHORT and maximum amplitude 1.0. Each setter sets one parameter on a clone and
 * returns the clone.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.property.Switch;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;

public class SignalLogging extends Params<SignalLogging, SignalLoggingParameters> {

  public SignalLogging() {
    if (ConfigModel.signalLogging != null) {
      copy(ConfigModel.signalLogging, this);
    } else {
      setParameters(new SignalLoggingParameters());
    }
  }

  public SignalLogging nSamps(double nSamps) {
    SignalLogging clone = clone();
    clone.getParameters().getNsamps().setValue(nSamps);
    return clone;
  }

  public SignalLogging fileNo(int fileNo) {
    SignalLogging clone = clone();
    clone.getParameters().getFileNo().setValue(fileNo);
    return clone;
  }

  public SignalLogging sampleType(SampleTypeComplex sampleType) {
    SignalLogging clone = clone();
    clone.getParameters().getSampleType().setValue(sampleType);
    return clone;
  }

  public SignalLogging startImmediately() {
    SignalLogging clone = clone();
    clone.getParameters().getStartImmediately().setValue(Switch.ON);
    return clone;
  }
}
