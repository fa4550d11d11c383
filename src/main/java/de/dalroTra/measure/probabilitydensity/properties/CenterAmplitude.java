/*
 * Holds a hidden center-amplitude setting. When processed as changed, it derives the x-axis
 * minimum so that the axis of the current width is centered on that value. The amplitude per
 * division and the parameters constructor both trigger this.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrFactory;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityParameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class CenterAmplitude extends DoubleProperty4Measure {

	public CenterAmplitude(Parameters parameters) {
		super(parameters);
	}


	@Override
	protected DoubleParameter createParameter() {
		// The default center is 0 V; its scrollbar values come from the start-frequency factory
		// entry, and the parameter is hidden.
		DoubleParameter parameter = new DoubleParameter("Center amplitude",
				"V", 0, MinMaxIncrFactory.startFrequencyScrollbarValues.getScrollbarValues());
		parameter.detailLevel(ParameterDetailLevel.HIDDEN);
		return parameter;
	}
	

	@Override
	public void userChangedThisParameterProcessDependencies(Parameters parameters) {
		setStartFrequency((ProbabilityDensityParameters) parameters);
	}

	private void setStartFrequency(ProbabilityDensityParameters parameters) {
		// The minimum is center minus half the axis width, e.g. center 1 with 10 divisions at 0.5
		// V gives 1 - 2.5 = -1.5.
		double startFrequency = value() -	(parameters.getXDivisions().getValue() * parameters.getAmplPerDivValue()) / 2;
		parameters.getXMin().setValue(startFrequency);
	}

}
