package de.dalroTra.measure.channelFeature;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;

import java.util.ArrayList;
import java.util.List;

/**
 * Meter with one MeterLogic per channel; the channel count comes from its
 * ChannelSpecificMeterParameters. Subclasses set the logic and the window.
 *
 * With one channel the logic gets every signal as it is, e.g. a multiplex signal of two inputs.
 * With more channels, element i of a multiplex signal goes to channel i, and single signals, e.g.
 * the elements of a parallel signal, go to the channels in turn.
 */
public class MultiChannelMeter extends Meter {

	private final List<MeterLogic> meterLogics = new ArrayList<MeterLogic>();
	private int nextChannel;

	public MultiChannelMeter(Measure measure) {
		super(measure);
	}

	/**
	 * The given logic serves channel 0; every further channel gets a new logic created from it.
	 * Locked like meter and getMeterLogic, since the property window's thread sets a new logic while
	 * the measure's thread meters.
	 */
	public synchronized void setMeterLogic(MeterLogic meterLogic) {
		int channels = getChannels();
		meterLogics.clear();
		meterLogics.add(meterLogic);
		for (int i = 1; i < channels; i++)
			meterLogics.add(meterLogic.create(channels));
		nextChannel = 0;
	}

	public int getChannels() {
		return ((ChannelSpecificMeterParameters) getParams()).getChannels().getValue();
	}

	public synchronized MeterLogic getMeterLogic(int channel) {
		return meterLogics.get(channel);
	}

	@Override
	public synchronized void meter(Signal signal) {
		if (meterLogics.size() > 1 && signal instanceof MultiplexSignal) {
			MultiplexSignal multiplexSignal = (MultiplexSignal) signal;
			int channels = Math.min(multiplexSignal.size(), meterLogics.size());
			for (int i = 0; i < channels; i++)
				meterLogics.get(i).meter(multiplexSignal.getSignal(i));
		} else {
			meterLogics.get(nextChannel).meter(signal);
			nextChannel = (nextChannel + 1) % meterLogics.size();
		}
	}

	@Override
	public synchronized void reset() {
		for (MeterLogic meterLogic : meterLogics)
			meterLogic.reset();
		nextChannel = 0;
	}

	/**
	 * Signals were dropped, so the next signal starts again with channel 0.
	 */
	@Override
	public void resetBuffer() {
		nextChannel = 0;
	}
}
