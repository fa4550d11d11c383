/*
 * Integer property holding the channel number a scope channel asks for, by which the channel list
 * is sorted.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class PreferredChannel extends IntProperty4Measure {

	public PreferredChannel(Parameters parameters) {
		super(parameters);
	}

	@Override
	protected IntParameter createParameter() {
		// Labelled Scope with base unit Channel and default 0.
		IntParameter parameter = new IntParameter("Scope", 0,
				new FixedIncrementMinMaxIncr(0, 5, 1)).baseUnit("Channel");
		parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
		return parameter;
	}

}
