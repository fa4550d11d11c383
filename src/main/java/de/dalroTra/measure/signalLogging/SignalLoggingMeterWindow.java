/*
 * Meter window that shows the number of logged signals as a single value with five display digits.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;

public class SignalLoggingMeterWindow extends DoubleValueMeterWindow {
  private static final long serialVersionUID = 8678768372280162396L;

  public SignalLoggingMeterWindow(MeterI meter) {
    super(meter, getDisplayParameter());
  }

  /**
   * Static because it is called inside the super constructor call, before the instance exists.
   */
  private static Parameter getDisplayParameter() {
    DoubleParameter displayParameter = new DoubleParameter("Signals logged:", "", 0);
    displayParameter.setDisplayDigits(5);
    return displayParameter;
  }
}
