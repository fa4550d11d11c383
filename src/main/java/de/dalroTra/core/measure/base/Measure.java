/*
 * Contract for a measure that extends property-window control. It covers activation, deactivation,
 * autoshow and positioning; signal input through plotStep; parameter and property-window handling;
 * and signaling that the measure acts on and forwards to its meter. SynchronousMeasure implements
 * it, and AsynchronousMeasure extends that class to queue signals on a timer thread.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

import java.awt.Point;

public interface Measure extends PropertyController {
  public void activate();
  public void plotStep(Signal sig);
  @Override
  public Parameters notifyParameterChanged(DetailLevelParameter changedDisplayParameter);
  public void refreshPropertyWindow();
  PropertyWindow openPropertyWindow(Point point);
  public String getWcName();
  public MainWindow getParent();
  public WiringComponentProxy getWiringComponent();
  public Parameters getParameters();
  public void setParameters(Parameters parameters);
  public String getIconImage();
  public void deactivate();
  /**
   * Toggles whether plotStep passes signals on; in SynchronousMeasure the flag only counts while
   * the measure is active.
   */
  public void dataAcquisition(boolean dataAcquisition);
  public boolean isDataAcquisition();
  public void setSamplingTime(double ta);
  public void autoshow();
  public void processSignaling(SignalingMessage signal);
  public void forwardSignaling2Meter(SignalingMessage signal);
  public void position();
}
