package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.thread.ThreadStepListener;
import de.dalroTra.core.thread.TimerThread;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.scopeMultiChannel.signal.ChannelSignalQueue;
import de.dalroTra.measure.scopeMultiChannel.signal.SignalSyncer;
import de.dalroTra.measure.scopeMultiChannel.signal.SignalTaker;
import de.dalroTra.measure.scopeMultiChannel.signal.SyncFinishedException;

import java.util.ArrayList;
import java.util.List;

public class OsciChannelMux implements ThreadStepListener {

	/**
	 * One mux for all channels, cleared by deactivate().
	 */
	public static OsciChannelMux INSTANCE;

	private Channels channels;
	private List<OsciChannel> channelOwner;

	private OsciMultiChannel osciMultiChannel;

	private volatile boolean active;
	private TimerThread measureTimerThread;

	private SignalTaker signalTaker=new SignalTaker();


	
	
	public static ChannelSignalQueue getChannel(OsciChannelParameters parameters,
			WiringComponentProxy wiringComponentProxy, OsciChannel osciChannel) {
		return getInstance(parameters, wiringComponentProxy).getChannel(osciChannel);
	}

	private static OsciChannelMux getInstance(OsciChannelParameters parameters,
			WiringComponentProxy wiringComponentProxy) {
		if (INSTANCE == null) {
			INSTANCE = new OsciChannelMux(parameters, wiringComponentProxy);
		} else {
			// A later channel adds its wiring component name to the existing window.
			INSTANCE.osciMultiChannel.adWcName(parameters);
		}

		return INSTANCE;
	}

	private OsciChannelMux(OsciChannelParameters parameters, WiringComponentProxy wc) {
		osciMultiChannel = OsciMultiChannel.getInstance(parameters, wc, this);
		// activate() calls init(), which creates the channel lists before any getChannel call.
		activate();
	}


	private void init() {
		channels=new Channels(this);
		channelOwner = new ArrayList<>();
	}

	/**
	 * Starts the timer thread of the multiplexer after a short delay
	 * in a separate thread, unless it is already running.
	 */
	private void start() {
		Thread delay = new Thread() {
			public void run() {
				try {
					sleep(200);
				} catch (InterruptedException e) {
				}
				// Starts the timer after a 200 ms pause. start2 creates it only once.
				start2();
			}
		};
		delay.start();
	}

	private synchronized void start2() {
		if (measureTimerThread==null && isActive()) {
			
			measureTimerThread = osciMultiChannel.getParent().getThreadManager().createTimerThread(this,
					osciMultiChannel.getParameters().getStepsPerSecond());
			measureTimerThread.start();
		}
	}

	/**
	 * Multiplex channel in an multi channel oscilloscope signal,
	 * which can be visualized by {@link OsciMultiChannel#add(Signal)}.
	 * 
	 * @param osciChannel
	 * @return ChannelSignalQueue
	 */
	public ChannelSignalQueue getChannel(OsciChannel osciChannel) {
		// At most 6 channels, matching the preferred channel range 0 to 5.
		if (channelOwner.size() >= Oscilloscope.MAX_CHANNELS) {
			throw new MaxChannelsExceededException();
		}

		ChannelSignalQueue channel = new ChannelSignalQueue(osciChannel.getParams().getPreferredChannel());

		// The first channel becomes the trigger channel and is inserted synchronously. Later ones
		// are inserted on another thread.
		if (channels.isEmpty())
			channel.setTriggerChannel();

		channelOwner.add(osciChannel);
		if (channels.isEmpty()) {
			channels.addSynchron(channel);
		} else {
			channels.addAsynchron(channel);
		}
		start();
		return channel;
	}

	/**
	 *  Notification by adding a channel in a thread,
	 *  that the next signals have to be synchronised: 
	 *  Replacing the {@link SignalTaker} by a {@link SignalSyncer}. 
	 */
	public void notifyChannelAdded() {
		// Shows the window as busy until the syncer signals SyncFinishedException.
		signalTaker = new SignalSyncer();
		osciMultiChannel.setBusy(true);
	}

	
	
	/**
	 * Multiplex the signals of the oscilloscope channels
	 * and visualize the signals for the each oscilloscope 
	 * in one xy-window.
	 */
	@Override
	public void threadStep() {
		// Runs continuously while active. The lock on channels keeps insertions out during one mux
		// step.
		while (isActive()) {
			synchronized (channels) {
				muxSignals();
				checkSyncFinished();
			}
		}
	}

	private void checkSyncFinished() {
		try {
			signalTaker.checkSyncFinished();
		} catch (SyncFinishedException e) {
			signalTaker=new SignalTaker();
			osciMultiChannel.setBusy(false);
		}
	}

	
	private void muxSignals() {
		MultiplexSignal mux = new MultiplexSignal(channels.size());

		for (ChannelSignalQueue channel : channels) {
			Signal in = signalTaker.takeSignal(channel);
			mux.addSignal(in);
			
			// The mux takes its trigger only from the trigger channel.
			if (channel.isTriggerChannel()) {
				mux.takeTrigger(in);
			}
		}
		osciMultiChannel.add(mux);
	}



	
	protected void activate() {
		// Only the first activation creates new lists, so existing channels are kept.
		if (!isActive())
			init();
		active = true;
	}

	public synchronized void deactivate() {
		active = false;
		if (measureTimerThread != null)
			osciMultiChannel.getParent().getThreadManager().killTimerThread(measureTimerThread);

		for (OsciChannel osciChannel : channelOwner) {
			osciChannel.deactivate();
		}

		// Lets the next getChannel build a new mux.
		INSTANCE = null;
	}

	protected boolean isActive() {
		return active;
	}

	
	public void backWriteOsciParameters(ScopeParameters osciParameters) {
		// write the parameters of the multi channel oscilloscope back to each channel owner
		for(OsciChannel osciChannel: channelOwner){
			// The preferred channel is saved and restored so that copying the shared parameters
			// does not overwrite it.
			int channel=osciChannel.getParams().getPreferredChannel().getValue();
			// auto back write all equal parameters:
			osciChannel.getParams().copy(osciParameters, osciChannel.getParams());
			
			osciChannel.getParams().getPreferredChannel().setValue(channel);;
		}
	}

	
}
