/*
 * Defines the "Channels" integer setting of a parameter set, limited to 1 through 1024 and with
 * the HIDDEN detail level. Each call to getChannels builds a new property wrapper over this
 * parameter set.
 */
package de.dalroTra.measure.channelFeature;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

/**
 * Parameters of a MultiChannelMeter: they hold the number of channels, 1 by default.
 */
public class ChannelSpecificMeterParameters extends Parameters {

	private static final long serialVersionUID = 1L;

	public ChannelSpecificMeterParameters() {
		getChannels();
	}

	public IntProperty4Measure getChannels() {
		return new IntProperty4Measure(this) {
			@Override
			protected IntParameter createParameter() {
				// MultiChannelMeter.setMeterLogic reads this value to decide how many MeterLogic
				// instances to build, so it must be set before the logic is installed.
				IntParameter parameter = new IntParameter("Channels", 1, new DynamicMinMaxIncr(1, 1024));
				parameter.detailLevel(ParameterDetailLevel.HIDDEN);
				return parameter;
			}
		};
	}

	public void setChannels(int channels) {
		getChannels().setValue(channels);
	}
}
