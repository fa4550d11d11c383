/*
 * Measure property that lets the user pick one of the LuminicanceOption modes through a select
 * parameter shown at detail level one.
 */
package de.dalroTra.measure.scope.parameter.property;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class LuminicanceProperty extends SelectProperty4Measure<LuminicanceOption> {
	
	public LuminicanceProperty(Parameters parameters) {
		super(parameters);
	}

	@Override
	protected SelectParameter createParameter() {
		// The parameter starts on OSCI, which displays as Single Beam through its toString, and
		// all three enum values are then added as choices.
		SelectParameter luminicence=new SelectParameter("Luminescence", LuminicanceOption.OSCI);
		luminicence.addOptions(LuminicanceOption.values());
		luminicence.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
		return luminicence;
	}

}
