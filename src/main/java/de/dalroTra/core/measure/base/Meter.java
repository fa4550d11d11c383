/*
 * Base for the component that draws a measure's signals into a MeterWindow and acts as that
 * window's controller. It reads and writes parameters through its owning measure and hands
 * deactivation and property windows to it. It flattens bulk signal sets into single meter calls
 * for subclasses. Parameter and resize notifications end in the window's
 * windowResizedOrParameterChanged; most other hooks are empty defaults.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

import java.awt.Point;

public abstract class Meter extends SignalingMeasure implements MeterI {

  private Measure measure;
  private MeterWindow meterWindow;
  public PropertyWindow propertyWindow;

  public Meter(Measure measure) {
    this.measure = measure;
    setSignalingReceiver(new MeterSignaling(this));
  }

  private void setShowOnCreation() {
    getParams().setAutoshow();
  }

  /**
   * The bulk is two levels deep: each element of signalSet is itself iterable, and every signal
   * inside it is metered in order.
   */
  public void meterBulk(Signal signalSet) {
    for (Signal parallelSignal : signalSet)
      for (Signal signal : parallelSignal)
        meter(signal);
  }

  public void toFront() {
    getMeterWindow().toFront();
  }

  public Parameters getParams() {
    return measure.getParameters();
  }

  public void deactivate() {
    measure.deactivate();
  }

  public MainWindow getParent() {
    return measure.getParent();
  }

  public PropertyWindow openPropertyWindow(Point clickLocationOnScreen) {
    // the property window is always placed below the meter window
    Point propWinLocationBelowMeterWindow = new Point(meterWindow.getLocation().x,
        meterWindow.getLocation().y + meterWindow.getSize().height);

    propertyWindow = measure.openPropertyWindow(propWinLocationBelowMeterWindow);
    return propertyWindow;
  }

  /**
   * When swapping windows, the old window first saves its location into the parameters, so the new
   * window's initWindow places itself there before the old one is disposed. The first window is
   * simply stored.
   */
  protected void setMeterWindow(MeterWindow displayWindow) {
    if (meterWindow != null) {
      meterWindow.saveWindowLocation();
      displayWindow.initWindow();
      meterWindow.dispose();
    }
    meterWindow = displayWindow;
  }

  public MeterWindow getMeterWindow() {
    return meterWindow;
  }

  public void reset() {
  }

  public void notifyBeforeParameterChange() {
  }

  public void notifyParameterChanged() {
  }

  public void notifyParameterChanged1() {
    windowResizedOrParameterChanged();
  }

  /**
   * Counts down once: the first resize event turns 1 into 0 and is skipped, and every later event
   * passes the check.
   */
  private int ignoreWindowResized = 1;
  public final void notifyWindowResized() { // final: purpose is to discover manually sized windows for sub classes

    // ignoring the first windowResized() call
    // makes sure only manual resizes are processed

    if (ignoreWindowResized-- <= 0) {
      windowResizedOrParameterChanged();
      notifyWindowManuallyResized();
      getParams().notifyMeasureChanged(getMeasure());
    }

  }

  private void windowResizedOrParameterChanged() {
    getMeterWindow().windowResizedOrParameterChanged();
  }

  public void notifyWindowManuallyResized() { // default: nothing
  }

  /**
   * Upper bound that AsynchronousMeasure passes when taking signals for one timer step; a subclass
   * can override it.
   */
  public int getMaxSignalsPlotStep(){
    return 1000000;
  }
  public void resetBuffer(){
  }

  public Measure getMeasure() {
    return measure;
  }

  public String getIconImage() {
    return measure.getIconImage();
  }


  public void meterReInit(){
    meterWindow.reInit();
  }
  public void reCreateMeter() {
  }
}
