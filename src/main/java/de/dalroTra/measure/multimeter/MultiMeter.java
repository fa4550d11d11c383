package de.dalroTra.measure.multimeter;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MultiChannelMeter;

/**
 * Shows the selected function (mean, RMS, peak) of each channel, one row per channel.
 */
public class MultiMeter extends MultiChannelMeter {

	private MultiMeterSelector meterFunction;
	private int channels;

	public MultiMeter(Measure measure) {
		super(measure);
		init();
	}

	/**
	 * A new logic and window for the current function and channel count; the values start anew.
	 */
	private void init() {
		meterFunction = getParams().getMeterFunction().getValue();
		channels = getChannels();
		setMeterLogic(new MultiMeterLogic(meterFunction));
		DoubleValueMeterWindow window = new DoubleValueMeterWindow(this, createDisplayParameter(0));
		for (int channel = 1; channel < channels; channel++)
			window.addDoubleValueDisplay(createDisplayParameter(channel));
		setMeterWindow(window);
	}

	/**
	 * Row label e.g. "RMS:" for one channel, "RMS 2:" for the second of several.
	 */
	private DoubleParameter createDisplayParameter(int channel) {
		String channelNo = channels > 1 ? " " + (channel + 1) : "";
		DoubleParameter displayParameter = new DoubleParameter(meterFunction + channelNo + ":", "V", 0);
		displayParameter.setDisplayDigits(5);
		return displayParameter;
	}

	@Override
	public MultiMeterParameters getParams() {
		return (MultiMeterParameters) super.getParams();
	}

	@Override
	public void meterBulk(Signal signalSet) {
		super.meterBulk(signalSet);
		display();
	}

	private void display() {
		DoubleValueMeterWindow window = (DoubleValueMeterWindow) getMeterWindow();
		for (int channel = 0; channel < channels; channel++)
			window.displayValue(channel, getMeterLogic(channel).getValue());
	}

	@Override
	public void notifyParameterChanged() {
		if (meterFunction != getParams().getMeterFunction().getValue())
			init();
	}
}
