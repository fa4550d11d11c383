/*
 * Numeric parameter for amplitude per division whose label, unit, slider range and value are
 * recomputed from the spectrum scale, normalization and reference level. Each update hands those
 * inputs to a logic object and then reads every derived property back out of it.
 */
package de.dalroTra.measure.spectrum.amplDivLinearLog;

import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;

public class AmplDivLinearLogParameter extends IntDoubleParameter {
  private AmplDivLinearLogParameterLogic logicImpl = new AmplDivLinearLogParameterLogic();
  private String displayName;

  public AmplDivLinearLogParameter(double value) {
    super("name", "baseUnit", value);
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * The logic must be fed first, because the value restored in updateOutput depends on the scale
   * change that updateInput has just recorded.
   */
  public void update(Scale scale, SpectrumNormalization displaySignal, double referenceLevel) {
    logicImpl.updateInput(scale, displaySignal, referenceLevel);
    updateOutput();
  }

  private void updateOutput() {
    setName("AMPL / DIV");
    displayName = logicImpl.getName();
    setBaseUnit(logicImpl.getBaseUnit());
    slide(logicImpl.getMinMaxIncr());
    // When the scale has just flipped, the value remembered for the new scale replaces the current
    // one; otherwise the current value is kept.
    value(logicImpl.getAmplDiv(getValue()));
  }

  /**
   * Carries displayName over as well as the base fields; the cast assumes both parameters are of
   * this class.
   */
  protected void copy(Parameter from, Parameter to) {
    super.copy(from, to);
    ((AmplDivLinearLogParameter) to).displayName = ((AmplDivLinearLogParameter) from).displayName;
  }

}
