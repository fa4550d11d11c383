/*
 * Defines the amplitude-per-division setting of the x-axis. When the user changes it, the axis
 * minimum is recomputed through the center amplitude so the axis stays centered.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityParameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class AmplPerDiv extends DoubleProperty4Measure {

	public AmplPerDiv(Parameters parameters) {
		super(parameters);
	}
	
	
	@Override
	protected DoubleParameter createParameter() {
		DoubleParameter parameter = new IntDoubleParameter("AMPL / DIV", "V", 0,new MinMaxIncrOsci(0.000001,1000));
		parameter.value(1);
		return parameter;
	}


	@Override
	public void userChangedThisParameterProcessDependencies(Parameters parameters) {
		// A new width moves the minimum to center minus half of it, e.g. center 0 with 10
		// divisions at 2 V gives -10.
		CenterAmplitude centerFrequency = ((ProbabilityDensityParameters) parameters).getCenterAmplitude();
		centerFrequency.userChangedThisParameterProcessDependencies(parameters);
	}
	
	

	
}
