package de.dalroTra.measure.playAudio;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;

/**
 * Shows the seconds of audio played so far. PlayAudio.display supplies the value after each block.
 */
public class AudioMeterWindow extends DoubleValueMeterWindow {

	private static final long serialVersionUID = 8678768372280162396L;

	public AudioMeterWindow(MeterI meter) {
		super(meter, getDisplayParameter());
	}
	
	private static Parameter getDisplayParameter() {
		// Starts at 0 seconds and is shown with five digits.
		DoubleParameter displayParameter = new DoubleParameter("Seconds:", "", 0);
		displayParameter.setDisplayDigits(5);
		return displayParameter;
	}
	
}
