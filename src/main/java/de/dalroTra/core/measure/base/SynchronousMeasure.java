/*
 * Measure that draws on the caller's thread: plotStep hands each signal straight to its meter
 * under this object's lock. Activation asks the parameters to build the meter and marks the
 * measure active, which also sets autoshow; deactivation clears the flag and drops the meter.
 * Parameter edits are validated and then committed or rolled back. Dependencies are then
 * processed, the meter is told of the change and the values are pushed back to the display.
 * Signaling messages act on the measure and reach the meter only while it is active.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

import java.awt.Point;

public class SynchronousMeasure extends SignalingMeasure implements PropertyController, Measure {

  private final WiringComponentProxy wiringComponentProxy;
  protected MeterI meter;
  protected PropertyWindow propertyWindow;

  private Parameters parameters;
  private boolean active;
  /**
   * Starts true, so an active measure meters signals until dataAcquisition(false) is called.
   */
  private boolean dataAcquisition = true;

  protected SynchronousMeasure(Parameters parameters, WiringComponentProxy wc) {
    this.parameters = parameters;
    wiringComponentProxy = wc;
    setSignalingReceiver(new MeasureSignaling(this));
  }

  protected SynchronousMeasure(Parameters parameters) {
    this(parameters, null);
  }

  // plot the first time
  public void activate() {
    // A MeasureNotActivatableException from any step is swallowed; when it is thrown before
    // setActive, the measure simply stays inactive.
    try {
      // On first activation the meter is built and active is set before notify and
      // notifyMeasureChanged, so code reached from them finds an active measure with its meter. A
      // repeated call only sends notifyMeasureChanged again and brings the meter to the front.
      if (!isActive()) {

        getParameters().notifyBeforeMeasureActivated();

        setMeter(getParameters().activateMeter(this));
        setActive(true);
        // Values applied to the parameters from outside the window (measure attribute lines) reach
        // the meter through this measure.
        getParameters().notify(this);

        getParameters().notifyMeasureChanged(this);

      } else {
        getParameters().notifyMeasureChanged(this);
        meter.toFront();
      }
    } catch (MeasureNotActivatableException e) {
    }
  }

  /**
   * Synchronized like the parameter-change methods, so metering and parameter commits on this
   * measure do not interleave.
   */
  public synchronized void plotStep(Signal sig) {
    if (isDataAcquisition())
      meter.meterBulk(sig);
  }

  /**
   * Handles a user edit: validate, then commit or roll back; let the changed parameter update
   * dependent ones; then run the common refresh and return the current parameters.
   */
  public synchronized Parameters notifyParameterChanged(DetailLevelParameter changedDisplayParameter) {
    commitDisplayParameterChanges(changedDisplayParameter);
    changedDisplayParameter.userChangedThisParameterProcessDependencies(parameters);

    processParameterChanged(changedDisplayParameter);
    return getParameters();
  }

  /**
   * Dependencies are resolved before the meter hears of the change, and user-change flags are
   * reset and values pushed to the display only at the end. The meter is told only while active,
   * since it is null before activation and after deactivation.
   */
  public synchronized void processParameterChanged(DetailLevelParameter changedDisplayParameter) {
    getParameters().parametersAndEachParameterProcessDependencies();
    if (active) {
      getMeter().notifyParameterChanged1();
      getMeter().notifyParameterChanged();
    }
    getParameters().notifyMeasureChanged(this);
    getParameters().resetUserHasChanged();
    getParameters().commitParameterChanges2Display();
  }

  /**
   * If the changed parameter or the whole display set fails validation, every pending display
   * change is rolled back and the meter is not warned; on success the meter is warned before the
   * commit.
   */
  private void commitDisplayParameterChanges(DetailLevelParameter changedDisplayParameter) {
    try {

      /*
        validate new parameters
        invalid: roll back the whole set of display parameter changes
        */

      changedDisplayParameter.validate();
      getParameters().getDisplayParameters().validate();

      if (active) {
        getMeter().notifyBeforeParameterChange();
      }
      getParameters().commitDisplayParameterChanges();
    }
    catch (IllegalParameterValueException e) {
      getParameters().rollbackDisplayParameterChanges();
    }
  }

  public void commitParameterChanges2Display() {
    getParameters().commitParameterChanges2Display();
  }

  /**
   * An open window is brought forward and point is ignored; with empty parameters no window is
   * created and null is returned.
   */
  public PropertyWindow openPropertyWindow(Point point) {
    if (propertyWindow != null)
      propertyWindow.toFront();
    else {
      if (!getParameters().isEmpty()) {
        String title = getPropertyWindowTitle();
        propertyWindow = new PropertyWindow(title, getParent(), this, point);
        propertyWindow.setVisible(true);
      }
    }
    return propertyWindow;
  }

  private String getPropertyWindowTitle() {
    return getParameters().getMeasureName();
  }

  public void closePropertyWindow() {
    if (propertyWindow != null) {
      propertyWindow.dispose();
      propertyWindow = null;
    }
  }

  public void refreshPropertyWindow() {
    if (propertyWindow != null) {
      propertyWindow.displayUpdatedParameters();
    }
  }


  public String getWcName() {
    return wiringComponentProxy.getWcName();
  }

  public MainWindow getParent() {
    return wiringComponentProxy.getParent();
  }

  public WiringComponentProxy getWiringComponent() {
    return wiringComponentProxy;
  }

  public Parameters getParameters() {
    return parameters;
  }

  public void setParameters(Parameters parameters) {
    this.parameters = parameters;
  }


  public Parameters getDisplayParameters() {
    return getParameters().getDisplayParameters();
  }

  public void resetDisplayParameters() {
    getParameters().resetDisplayParameters();
  }

  public void deactivate() {
    setActive(false);
    // Active is cleared before the meter is dropped, and calls guarded by active or by a null
    // meter then skip it; the meter window is not closed here.
    meter = null;
  }

  public void dataAcquisition(boolean dataAcquisition) {
    this.dataAcquisition = dataAcquisition;
  }

  public boolean isDataAcquisition()
  {
    if (isActive() && dataAcquisition)
      return true;
    else return false;
  }

  public void forward2WcNotifyBeforeParameterChange(Parameters changedParameters) {
    wiringComponentProxy.notifyBeforeParameterChange(changedParameters);
  }

  public void forward2WcNotifyParameterChanged() {
    wiringComponentProxy.notifyParameterChanged();
  }


  public MeterI getMeter() {
    return meter;
  }

  protected void setMeter(MeterI meter) {
    this.meter = meter;
  }

  protected PropertyWindow getPropertyWindow() {
    return propertyWindow;
  }

  /**
   * The active state is mirrored into the parameters' autoshow flag, so autoshow() reactivates
   * measures that were active.
   */
  protected void setActive(boolean active) {
    this.active = active;
    getParameters().setAutoshow(active);
  }

  protected boolean isActive() {
    return active;
  }

  public void setSamplingTime(double ta) {
    if (getParameters() != null)
      getParameters().setSamplingTime(ta);
  }

  public void autoshow() {
    if (getParameters() != null && getParameters().isAutoshow())
      activate();
  }

  public void forwardSignaling2Meter(SignalingMessage sigMess) {
    if (active && meter != null)
      meter.processSignaling(sigMess);
  }

  public String getIconImage() {
    String measureName = getParameters().getMeasureType();
    // Spaces are removed and the result is lowercased, so a measure type of "Bar Graph" gives
    // /img/measures/bargraph.png.
    return "/img/measures/" + (measureName.replaceAll(" ", "")).toLowerCase() + ".png";
  }

  public void position() {
    if (meter != null && meter.getMeterWindow() != null) {
      meter.getMeterWindow().position();
      // Measures not set to autoshow are closed and deactivated after being positioned; any
      // exception from this is ignored.
      if (getParameters() != null && ! getParameters().isAutoshow())	{
        try	{
          meter.getMeterWindow().closeWindow();
          deactivate();
        } catch (Exception e) {
          // ignored
        }
      }
    }

  }
}
