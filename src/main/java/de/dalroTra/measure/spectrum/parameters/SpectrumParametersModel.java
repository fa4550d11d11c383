/*
 * Holds the spectrum analyzer settings on top of the XY meter parameters, creating a fresh wrapper
 * around this model for a setting on every getter call. It derives the effective sampling time
 * including down-sampling, the sample count proposed by the resolution bandwidth, and the real
 * bandwidth that results from the count actually chosen. initNSamplesAndDeltaT ties these
 * together: it asks the selected transform for a valid sample count and stores it with the
 * matching time span.
 */
package de.dalroTra.measure.spectrum.parameters;

import de.dalroTra.measure.spectrum.dft.FourierTransformationAlgorithm;
import de.dalroTra.measure.spectrum.parameters.parameter.CenterFrequency;
import de.dalroTra.measure.spectrum.parameters.parameter.DeltaT;
import de.dalroTra.measure.spectrum.parameters.parameter.DownSampling;
import de.dalroTra.measure.spectrum.parameters.parameter.ReferenceLevel;
import de.dalroTra.measure.spectrum.parameters.parameter.ResolutionBandwidth;
import de.dalroTra.measure.spectrum.parameters.parameter.Samples;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.AveragingProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.DrawProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformationProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalizationProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.ScaleProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.windowing.WindowingProperty;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;
import de.dalroTra.measure.xyMeter.parameters.parameter.XDivSpectrum;
import de.dalroTra.measure.xyMeter.parameters.parameter.XMinSpectrum;
import de.dalroTra.measure.xyMeter.parameters.parameter.YAxisShift;
import de.dalroTra.measure.xyMeter.parameters.parameter.YAxisShiftSpectrum;
import de.dalroTra.measure.xyMeter.parameters.parameter.YMinSpectrum;

public class SpectrumParametersModel extends XYMeterParameters {
  private static final long serialVersionUID = 2110L;

  public SpectrumParametersModel() {
    setMeasureType("Spectrum Analyzer");
  }

  /**
   * Frequency per division is the value of the X division wrapper returned by getAmplPerDiv.
   */
  public double getFrequencyDiv() {
    return getAmplPerDiv().value();
  }

  public XDivSpectrum getAmplPerDiv() {
    return new XDivSpectrum(this);
  }

  public XMinSpectrum getXMin() {
    return new XMinSpectrum(this);
  }

  public CenterFrequency getCenterFrequency() {
    return new CenterFrequency(this);
  }

  public YAxisShift getYAxisShift() {
    return new YAxisShiftSpectrum(this);
  }

  public YMinSpectrum getYMin() {
    return new YMinSpectrum(this);
  }

  /**
   * Example: 1 ms and 1024 samples give 1/(0.001·1024) ≈ 0.98, the bandwidth actually achieved
   * after the count was rounded.
   */
  public double getRealResolutionBandwidth() {
    return 1.0 / (getSamplingTime() * getNSamples());
  }

  public ResolutionBandwidth getResolutionBandwidth() {
    return new ResolutionBandwidth(this);
  }

  public SpectrumNormalizationProperty getSpectrumNormalization() {
    return new SpectrumNormalizationProperty(this);
  }

  public ScaleProperty getScale() {
    return new ScaleProperty(this);
  }

  public AveragingProperty getAveraging() {
    return new AveragingProperty(this);
  }

  public FourierTransformationProperty getFourierTransformation() {
    return new FourierTransformationProperty(this);
  }

  public DeltaT getDeltaT() {
    return new DeltaT(this);
  }

  public WindowingProperty getWindowing() {
    return new WindowingProperty(this);
  }

  public ReferenceLevel getReferenceLevel() {
    return new ReferenceLevel(this);
  }

  synchronized public void initNSamplesAndDeltaT() {
      // Example with the FFT: a bandwidth of 1 at 1 ms proposes 1000 samples, which is stored as
      // 1024 with a time span of 1.024.
      FourierTransformationAlgorithm ft = getFourierTransformation().getValue().getFourierTransformationAlgorithm();
      int nSamples = ft.getNextValidNumberofSamples(getProposedNumberofSamples());
      setNSamplesAndDeltaT(nSamples);
  }

  public int getProposedNumberofSamples() {
    double nSamples = 1.0 / (getSamplingTime() * getResolutionBandwidth().value());
    // Rounds to the nearest integer, so 1/(0.001·3) ≈ 333.3 becomes 333.
    return (int) Math.round(nSamples);
  }

  synchronized private void setNSamplesAndDeltaT(int nSamples) {
    getSamples().setValue(nSamples);
    // The time span is the sample count times the effective sampling time, so both stay consistent
    // with down-sampling.
    getDeltaT().setValue(nSamples * getSamplingTime());
  }

  public Samples getSamples() {
    return new Samples(this);
  }

  public int getMaxSignalsPlotStep() {
    // Product of the sample count and the down-sampling factor, for example 1024 × 4 = 4096.
    return new Samples(this).getValue() *  new DownSampling(this).getValue();
  }

  public int getNSamples() {
    return new Samples(this).getValue();
  }

  public DownSampling getDownSampling() {
     return new DownSampling(this);
  }

  public DrawProperty getDrawProperty() {
    return new DrawProperty(this);
  }

  public BeamProvider getBeamProvider() {
    return new DrawProperty(this).getValue();
  }

  public double getSamplingTime() {
    // Every derived quantity in this class goes through this override, so down-sampling by 4 turns
    // 1 ms into 4 ms.
    return super.getSamplingTime()* getDownSampling().getValue();
  }

}
