/*
 * Top-level spectrum analyzer parameter set. It wires the notification receiver and step rate,
 * builds the display name, creates the analyser meter, and validates the settings before deriving
 * dependent parameters. Validation only logs soft problems, but it throws when the sample count
 * implied by the resolution bandwidth exceeds the limit of the chosen transform.
 */
package de.dalroTra.measure.spectrum.parameters;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.util.Logger;
import de.dalroTra.measure.spectrum.SpectrumAnalyser;
import de.dalroTra.measure.spectrum.predefined.PredefinedSpectrumMeasureNotificationReceiver;

public class SpectrumParameters extends SpectrumParametersInitializer implements Cloneable {
  private static final long serialVersionUID = 2110L;

  public SpectrumParameters() {
    setNotificationReceiver(new PredefinedSpectrumMeasureNotificationReceiver());
    setStepsPerSecond(5);
  }

  public String getMeasureName() {
    String signalName = "";
    // A null or empty signal name leaves only the separator and the measure type. Example: x(t)
    // becomes |X(f)| - Spectrum Analyzer.
    if (wcName != null && wcName.length() > 0) {
      // first letter to upper case
      signalName = wcName.substring(0, 1).toUpperCase();
      signalName += wcName.substring(1);
      if (signalName.contains("(t)"))
        signalName = "|" + signalName.replace("(t)", "(f)|");
    }
    return signalName + " - " + getMeasureType();
  }

  protected MeterI createMeter(Measure measure) {
    SpectrumAnalyser spectrumAnalyser = new SpectrumAnalyser(measure);
    return spectrumAnalyser;
  }

  public void validate() throws IllegalParameterValueException {
    if (getResolutionBandwidth().value() > getFrequencyDiv())
      Logger.info(getMeasureName() + ": " + getResolutionBandwidth().getParameter() + " compared to " + getAmplPerDiv().getParameter() + " is too big!");
    // The proposed count is 1 / (sampling time × resolution bandwidth). With 1 µs and 1 Hz it is
    // 1000000, which exceeds the DFT limit of 100000 but fits the FFT limit.
    if (getProposedNumberofSamples() > getFourierTransformation().getValue().getFourierTransformationAlgorithm().getMaxNumberofSamples())
      throw new IllegalParameterValueException("SpectrumParameters: ResolutionBandwidth is too small (" + getResolutionBandwidth()
          + "), i.e. nSamples is too big (" + getProposedNumberofSamples() + "). ");
    if (getProposedNumberofSamples() < 5)
      Logger.info(getMeasureName() + " SpectrumParameters: ResolutionBandwidth is too big (" + getResolutionBandwidth()
          + "), i.e. nSamples is too small (" + getProposedNumberofSamples() + "). ");
    double maximumDisplayFrequency = getXMinValue() + 10 * getFrequencyDiv();
    double maximumResolvebleFrequency = 1.0 / (2 * getSamplingTime());
    // Reached only when validation did not throw, so dependent parameters are derived only from
    // accepted settings.
    updateDependentParameters();
  }

  protected void buildParameters() {
    // Fills in defaults only for values that are still zero, using the sampling time that already
    // includes down-sampling.
    initDefault(getSamplingTime());
  }


}
