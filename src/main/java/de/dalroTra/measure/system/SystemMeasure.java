/*
 * Holds a label and an impulse response for one system measure; the wiring uses the label as the
 * measure type by which the measure is found again.
 */
package de.dalroTra.measure.system;

import de.dalroTra.core.measure.base.MeasureNotificationReceiver;
import de.dalroTra.core.signal.Signal;

public class SystemMeasure extends MeasureNotificationReceiver {
  private String label;
  private Signal[] impulseResponse;
  
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  protected Signal[] getImpulseResponse() {
    return impulseResponse;
  }

  public void setImpulseResponse(Signal[] impulseResponse) {
    this.impulseResponse = impulseResponse;
  }
  
}
