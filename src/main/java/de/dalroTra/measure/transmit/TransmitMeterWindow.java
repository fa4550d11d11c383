/*
 * Meter window showing one numeric value, labelled Signals sent, with no unit, a start value of 0
 * and five display digits.
 */
package de.dalroTra.measure.transmit;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;

public class TransmitMeterWindow extends DoubleValueMeterWindow {

  private static final long serialVersionUID = 8678768372280162396L;

  public TransmitMeterWindow(MeterI meter) {
    // The display parameter comes from a static helper because it must exist before the super
    // constructor runs.
    super(meter, getDisplayParameter());
  }

  private static Parameter getDisplayParameter() {
    DoubleParameter displayParameter = new DoubleParameter("Signals sent:", "", 0.);
    displayParameter.setDisplayDigits(5);
    return displayParameter;
  }

}
