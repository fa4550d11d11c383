/*
 * Sets up the spectrum parameter set. The constructor calls the getters once each in a fixed
 * order, then the remaining getters, and installs the amplitude-per-division and Y-minimum
 * parameters that follow the linear or logarithmic scale. Defaults for frequency per division and
 * resolution bandwidth are derived from the sampling time. updateDependentParameters keeps Y
 * minimum, amplitude per division, sample count and time span in line with the current scale and
 * bandwidth.
 */
package de.dalroTra.measure.spectrum.parameters;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.spectrum.amplDivLinearLog.AmplDivLinearLogParameter;
import de.dalroTra.measure.spectrum.yMin.YminLinearLogParameter;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetHidden;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetParameter;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;

public class SpectrumParametersInitializer extends SpectrumParametersModel {
  private static final long serialVersionUID = 2110L;

  public SpectrumParametersInitializer() {
    initParameterOrder();
    initParameters();
    initAmplDiv(1);
  }

  private void initParameterOrder() {
    // Only the calls matter here, since the returned objects are discarded; their order is the
    // order set by this method.
    getDensityPerDiv();
    getFrequencyDiv();
    getXMin();
    getResolutionBandwidth();
    getDownSampling();
    getYMin();
    getXDivisions();
    getYDivisions();
    getDrawProperty();
  }

  protected void initDefault(double samplingTime) {
    // Default
    if (Math2.isZero(getFrequencyDiv())) {
      // Example: a sampling time of 1 ms gives 1/(200·0.001) = 5 before MeterAdjuster picks its
      // step value.
      double frequDiv = MeterAdjuster.getNext1Value((1.0 / (200 * samplingTime)));
      initFrequencyDiv(frequDiv);
    }
    if (Math2.isZero(getResolutionBandwidth().value())) {
      // Bandwidth starts near one thousandth of the sampling rate but never exceeds the frequency
      // per division. For 1 ms that is 1 before rounding.
      double resolutionBandwidth = Math.min(MeterAdjuster.getNext1Value(1.0 / (1000*samplingTime)), getFrequencyDiv());
      getResolutionBandwidth().setValue(resolutionBandwidth);
    }
    if (getDensityPerDiv().getParameter() == null)
      initAmplDiv(1);
  }

  private void initParameters() {
    getSpectrumNormalization();
    getScale();
    getYDivisions();
    getAveraging();
    getFourierTransformation();
    getDeltaT();
    getSamples();
    getDownSampling();
    getWindowing();
    getReferenceLevel();
    initCommonXYParameters();
  }


  public void initAmplDiv(double value) {
    // Replaces whatever parameter is stored under this name, then rebuilds Y minimum from the same
    // value.
    addParameter("AMPL / DIV").set(new AmplDivLinearLogParameter(value));
    getOffset();
    initYMin(value);
  }

  public void initFrequencyDiv(double value) {
    getAmplPerDiv().setValue(value);
  }

  private void initYMin(double value) {
    // Y minimum is built for the scale current at this moment; later scale changes reach it
    // through updateDependentParameters.
    IntParameter yMinParameter = new YminLinearLogParameter(getScale().getValue(), value);
    yMinParameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
    getYMin().setParameter(yMinParameter);
  }

  public void startAmlitude(int value) {
    getYminLinearLogParameter().value(value);
  }

  public OffsetParameter getOffset() {
    return new OffsetHidden(this);
  }


  public void processDependencies() {
    super.processDependencies();

    updateDependentParameters();
  }

  public void updateDependentParameters() {
    getYminLinearLogParameter().update(getScale().getValue(), getDensityPerDiv().value());
    getAmplDivLinearLogParameter().update(getScale().getValue(), getSpectrumNormalization().getValue(), getReferenceLevel().value());
    // The sample count is recomputed last, from the resolution bandwidth and the selected
    // transform.
    initNSamplesAndDeltaT();
  }

  public AmplDivLinearLogParameter getAmplDivLinearLogParameter() {
    // The cast assumes that the parameter installed by initAmplDiv is still in place; the same
    // holds for initYMin below.
    return ((AmplDivLinearLogParameter) (getDensityPerDiv().getParameter()));
  }

  public YminLinearLogParameter getYminLinearLogParameter() {
    return ((YminLinearLogParameter) (getYMin().getParameter()));
  }

  public void debug() {
    // Printing hash codes shows whether two parameter sets share the same amplitude parameter
    // instance.
    System.out.println(getMeasureName() + ": " + getClass().getSimpleName() + "@" + hashCode() + " AMPL_PER_DIV: " + getDensityPerDiv().getParameter().hashCode() + "  " + toString());
  }


}
