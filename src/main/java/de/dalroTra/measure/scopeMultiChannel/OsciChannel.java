/*
 * Meter for one scope channel: on construction it registers with the shared channel multiplexer
 * and receives its queue, and each metered signal is put into that queue.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.scopeMultiChannel.signal.ChannelSignalQueue;

public class OsciChannel extends Meter {

	private ChannelSignalQueue channel;

	public OsciChannel(Measure measure) {
		super(measure);
		// Throws MaxChannelsExceededException when the channel limit is reached.
		channel = OsciChannelMux.getChannel(getParams(),
				getMeasure().getWiringComponent(), this);
	}

	@Override
	public void meter(Signal inSignal) {
		channel.putSignal(inSignal);
	}

	@Override
	public void toFront() {
	}

	@Override
	public OsciChannelParameters getParams() {
		return (OsciChannelParameters) super.getParams();
	}
}
