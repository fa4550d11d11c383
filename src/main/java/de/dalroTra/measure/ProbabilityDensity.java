/*
 * Fluent settings for a probability-density meter. The constructor copies the configured density
 * measure when one is present, otherwise it starts from new parameters. Each setter clones this
 * object, changes one property on the clone and returns the clone, so the receiver stays unchanged
 * and calls can be chained.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.XYMeterParams;

public class ProbabilityDensity extends XYMeterParams<ProbabilityDensity, ProbabilityDensityParameters> {

public ProbabilityDensity() {
	if (ConfigModel.density != null)
		copy(ConfigModel.density, this);
	else
		setParameters(new ProbabilityDensityParameters());
}

	public ProbabilityDensity draw(Draw draw) {
		ProbabilityDensity clone = clone();
		clone.getParameters().getDrawProperty().setValue(draw);
		return clone;
	}

	public ProbabilityDensity densityPerDiv(double densDiv) {
		ProbabilityDensity clone = clone();
		clone.getParameters().getDensityPerDiv().setValue(densDiv);
		return clone;
	}

	public ProbabilityDensity amplPerDiv(double amplPerDiv) {
		// Changing the amplitude scale also reinitialises the horizontal centre on the clone
		// through initCenterX.
		ProbabilityDensity clone = clone();
		clone.getParameters().getAmplPerDiv().setValue(amplPerDiv);
		clone.getParameters().initCenterX();
		return clone;
	}

	public ProbabilityDensity resolutionAmpl(double resolutionAmpl) {
		ProbabilityDensity clone = clone();
		clone.getParameters().getResolutionAmpl().setValue(resolutionAmpl);
		return clone;
	}

	public ProbabilityDensity numberValues(int numberValues) {
		// The int count is stored through the sample-size property.
		ProbabilityDensity clone = clone();
		clone.getParameters().getSampleSizeProperty().setValue(numberValues);
		return clone;
	}

	public ProbabilityDensity centerAmplitude() {
		// Takes no argument and always sets the centre amplitude to 0.0.
		ProbabilityDensity clone = clone();
		clone.getParameters().getCenterAmplitude().setValue(0.0);
		return clone;
	}

	public ProbabilityDensity average(Averaging averaging) {
		ProbabilityDensity clone = clone();
		clone.getParameters().getAveraging().setValue(averaging);
		return clone;
	}

}
