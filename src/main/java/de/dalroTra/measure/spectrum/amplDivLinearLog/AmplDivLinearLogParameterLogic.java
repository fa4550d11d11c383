/*
 * Derives the label, unit, slider range and amplitude-per-division value for a spectrum display
 * that switches between linear and logarithmic scale. updateInput records the new scale and
 * whether it differs from the previous one, and the getters then read that state. getAmplDiv uses
 * the recorded change to keep one value per scale, so switching back restores the value last used
 * there.
 */
package de.dalroTra.measure.spectrum.amplDivLinearLog;

import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;

public class AmplDivLinearLogParameterLogic {
  private Scale scale;
  private SpectrumNormalization displaySignal;
  private ScaleChange scaleChange;
  private boolean isReferenceLevel;
  /**
   * Remembered value for each scale, starting at 1 for linear and 5 for logarithmic; each is
   * overwritten only when the display leaves that scale.
   */
  private double linearAmplDiv = 1;
  private double logAmplDiv = 5;


  public void updateInput(Scale scale, SpectrumNormalization displaySignal, double referenceLevel) {
    setScale(scale);
    setDisplaySignal(displaySignal);
    // Any nonzero reference level switches getBaseUnit to a relative unit.
    isReferenceLevel = !Math2.isZero(referenceLevel);
  }

  private void setScale(Scale scale) {
    // Reset on every call, so getAmplDiv sees a change only for the one update in which the scale
    // actually differs.
    scaleChange = ScaleChange.NONE;
    if (hasChanged(scale)) {
      switch (scale) {
        case LINEAR:
          scaleChange = ScaleChange.LOG2LINEAR;
          break;
        case LOG:
          scaleChange = ScaleChange.LINEAR2LOG;
          break;
      }
    }
    this.scale = scale;
  }

  private boolean hasChanged(Scale scale) {
    // The first scale ever seen is not counted as a change, so the initial value passes through
    // unchanged.
    if (this.scale == null)
      return false;
    if (scale!=this.scale)
      return true;
    return false;
  }

  private void setDisplaySignal(SpectrumNormalization displaySignal) {
    this.displaySignal = displaySignal;
  }

  protected String getName() {
    return (scale == Scale.LOG) ? "LEVEL / DIV" : "AMPL / DIV";
  }

  protected String getBaseUnit() {
    // With a reference level the unit is dBr on logarithmic scale and r on linear scale.
    if (isReferenceLevel)
      return getDbPrefix() + "r";
    return getDbPrefix() + displaySignal.getBaseUnit();
  }

  private String getDbPrefix() {
    return (scale == Scale.LOG) ? "dB" : "";
  }

  protected MinMaxIncr getMinMaxIncr() {
    // Logarithmic scale uses the bounds 0.1 and 100; linear uses 1e-12 and 100000.
    return (scale == Scale.LOG) ? new MinMaxIncrOsci(.1, 100) : new MinMaxIncrOsci(0.000000000001, 100000);
  }

  public double getAmplDiv(double currentAmplDiv) {

    // Example: on linear scale with 2 per division, switching to log stores 2 and returns the
    // stored log value (5 at first); switching back stores the log value and returns 2.
    switch (scaleChange) {
      case LINEAR2LOG:
        linearAmplDiv = currentAmplDiv;
        return logAmplDiv;
      case LOG2LINEAR:
        logAmplDiv = currentAmplDiv;
        return linearAmplDiv;
      default:
        return currentAmplDiv;
    }
  }

  private enum ScaleChange {NONE, LINEAR2LOG, LOG2LINEAR}

}
