/*
 * Contract between a measure and its meter: metering signals singly or in bulk, parameter and
 * resize notifications, signaling, window access, and the buffer limit and reset used by
 * AsynchronousMeasure. Meter implements it, and MeterWindow and SynchronousMeasure hold their
 * meters only through this type.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

import java.awt.Point;

public interface MeterI {
  void meterBulk(Signal signalSet);
  void meter(Signal signal);
  void notifyBeforeParameterChange();
  void notifyParameterChanged();
  public void notifyWindowResized();
  void toFront();
  public Parameters getParams();

  public Measure getMeasure();

  public void deactivate();

  public MainWindow getParent();
  public PropertyWindow openPropertyWindow(Point clickLocationOnScreen);

  void processSignaling(SignalingMessage signal);
  public int getMaxSignalsPlotStep();
  public void resetBuffer();
  public String getIconImage();

  public void notifyParameterChanged1();

  void meterReInit();
  void reCreateMeter();
  public MeterWindow getMeterWindow();
}
