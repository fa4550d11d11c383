package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.spectrum.parameters.parameter.windowing.Windowing;
import de.dalroTra.measure.xyMeter.XYMeterParams;

/**
 * The spectrum analyser settings. Each setter changes and returns a clone, so calls can be
 * chained from a shared default.
 */
public class Spectrum extends XYMeterParams<Spectrum, SpectrumParameters> {

	public Spectrum() {
		// A configured default spectrum, when present, is copied into every new instance.
		if (ConfigModel.spectrum != null)
			copy(ConfigModel.spectrum, this);
		else
			setParameters(new SpectrumParameters());
	}

	/**
	 * @param amplitudePerDivision AMPL / DIV, the y axis
	 */
	public Spectrum amplitude(double amplitudePerDivision) {
		Spectrum clone = clone();
		clone.getParameters().initAmplDiv(amplitudePerDivision);
		return clone;
	}

	/**
	 * @param frequencyPerDivision FREQ / DIV, the x axis; a set centre frequency stays in the middle
	 */
	public Spectrum frequency(double frequencyPerDivision) {
		Spectrum clone = clone();
		clone.getParameters().initFrequencyDiv(frequencyPerDivision);
		clone.keepCenterFrequency();
		return clone;
	}

	@Override
	public Spectrum xDivisions(int xDivisions) {
		Spectrum clone = super.xDivisions(xDivisions);
		clone.keepCenterFrequency();
		return clone;
	}

	public Spectrum resolutionBandwidth(double resolutionBandwidth) {
		Spectrum clone = clone();
		clone.getParameters().getResolutionBandwidth().setValue(resolutionBandwidth);
		return clone;
	}

	/**
	 * Shows the centre frequency instead of the start frequency; the start frequency follows it
	 * (centre minus half the span).
	 */
	public Spectrum centerFrequency(double centerFrequency) {
		Spectrum clone = clone();
		SpectrumParameters parameters = clone.getParameters();
		parameters.getCenterFrequency().setValue(centerFrequency);
		parameters.getCenterFrequency().userChangedThisParameterProcessDependencies(parameters);
		return clone;
	}

	/**
	 * The x axis centred on 0 Hz, showing negative and positive frequencies.
	 */
	public Spectrum symmetric() {
		return centerFrequency(0);
	}

	/**
	 * Shows the start frequency again instead of a centre frequency.
	 */
	public Spectrum startFrequency(double startFrequency) {
		Spectrum clone = clone();
		SpectrumParameters parameters = clone.getParameters();
		parameters.getCenterFrequency().getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
		parameters.getXMin().getParameter().detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
		parameters.getXMin().setValue(startFrequency);
		return clone;
	}

	/**
	 * @param yMin the lowest y value in divisions ("Start Amplitude")
	 */
	public Spectrum startAmlitude(int yMin) {
		Spectrum clone = clone();
		clone.getParameters().startAmlitude(yMin);
		return clone;
	}

	public Spectrum scale(Scale scale) {
		Spectrum clone = clone();
		clone.getParameters().getScale().setValue(scale);
		return clone;
	}

	public Spectrum draw(Draw draw) {
		Spectrum clone = clone();
		clone.getParameters().getDrawProperty().setValue(draw);
		return clone;
	}

	public Spectrum windowing() {
		Spectrum clone = clone();
		clone.getParameters().getWindowing().setValue(Windowing.ON);
		return clone;
	}

	public Spectrum windowingOff() {
		Spectrum clone = clone();
		clone.getParameters().getWindowing().setValue(Windowing.OFF);
		return clone;
	}

	public Spectrum averaging() {
		Spectrum clone = clone();
		clone.getParameters().getAveraging().setValue(Averaging.ON);
		return clone;
	}

	public Spectrum normalize(SpectrumNormalization normalization) {
		Spectrum clone = clone();
		clone.getParameters().getSpectrumNormalization().setValue(normalization);
		return clone;
	}

	/**
	 * The same as normalize: the normalisation decides which spectrum of the signal is shown.
	 */
	public Spectrum displaySignal(SpectrumNormalization normalization) {
		return normalize(normalization);
	}

	public Spectrum set(FourierTransformation fourierTransformation) {
		Spectrum clone = clone();
		clone.getParameters().getFourierTransformation().setValue(fourierTransformation);
		return clone;
	}

	public Spectrum downSampling(int downSampling) {
		Spectrum clone = clone();
		clone.getParameters().getDownSampling().setValue(downSampling);
		return clone;
	}

	/**
	 * @param referenceLevel in dB
	 */
	public Spectrum referenceLevel(double referenceLevel) {
		Spectrum clone = clone();
		clone.getParameters().getReferenceLevel().setValue(referenceLevel);
		return clone;
	}

	/**
	 * A set centre frequency stays in the middle when the span changes.
	 */
	private void keepCenterFrequency() {
		if (getParameters().getCenterFrequency().isActive())
			getParameters().getCenterFrequency().userChangedThisParameterProcessDependencies(getParameters());
	}
}
