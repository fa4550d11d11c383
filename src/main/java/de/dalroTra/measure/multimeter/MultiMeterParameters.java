/*
 * Parameter set of the multimeter. It names the measure type, sets five steps per second, declares
 * the "Function" selector over all MultiMeterSelector values and creates a MultiMeter as its
 * meter.
 */
package de.dalroTra.measure.multimeter;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.channelFeature.ChannelSpecificMeterParameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class MultiMeterParameters extends ChannelSpecificMeterParameters {

	private static final long serialVersionUID = 2111L;

	public MultiMeterParameters() {
		setMeasureType("Multimeter");
		setStepsPerSecond(5);
		getMeterFunction();
	}

	/**
	 * MultiMeter reads the function and channel count when it is built, and rebuilds its logic and
	 * window only when notifyParameterChanged sees a different function.
	 */
	@Override
	protected MeterI createMeter(Measure measure) {
		return new MultiMeter(measure);
	}

	/**
	 * RMS by default.
	 */
	public SelectProperty4Measure<MultiMeterSelector> getMeterFunction() {
		return new SelectProperty4Measure<MultiMeterSelector>(this) {
			@Override
			protected SelectParameter createParameter() {
				SelectParameter sp = new SelectParameter("Function", MultiMeterSelector.RMS);
				sp.addOptions(MultiMeterSelector.values());
				return sp;
			}
		};
	}
}
