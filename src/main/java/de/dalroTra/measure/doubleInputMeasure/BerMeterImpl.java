/*
 * Measures a bit error rate by comparing two inputs, with input 1 delayed by a configurable number
 * of samples. Each incoming multiplex sample has its port-1 signal swapped for an older one from a
 * FIFO queue. The pair is then passed to the superclass, whose meter logic here is a
 * `BitErrorMeterLogic` that counts mismatches. Until the queue is full, a sample is skipped
 * entirely. After each bulk, the window shows the rate, the error count and the total. The
 * constructor sets the logic and creates the queue before `init`, because `init` writes the delay
 * into that queue.
 */
package de.dalroTra.measure.doubleInputMeasure;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MultiChannelMeter;
import de.dalroTra.property.system.ActionProperty;

import java.awt.event.ActionEvent;
import java.util.LinkedList;
import java.util.Queue;

public class BerMeterImpl extends MultiChannelMeter {

	/**
	 * Port index whose signal is delayed; port 0 is compared undelayed.
	 */
	private static int DELAYED_INPORT = 1;

	private BitErrorMeterParameters berMeterPara;
	private BitErrorMeterLogic bitErrorMeterLogic;

	private SignalDelayQueue signalDelayQueue;

	public BerMeterImpl(Measure measure) {
		super(measure);
		berMeterPara = (BitErrorMeterParameters) getParams();
		// Registers a "Reset" action on the parameter set that calls this meter's reset.
		addResetAction();
		setBitErrorMeterLogic();
		signalDelayQueue = new SignalDelayQueue();
		initWindow();
		// Needs signalDelayQueue to exist already, since init sets its delay.
		init();
	}

	private void addResetAction() {
		new ActionProperty(berMeterPara, "Reset") {
			@Override
			public void actionPerformed(ActionEvent e) {
				BerMeterImpl.this.reset();
			}
		};
	}

	private void setBitErrorMeterLogic() {
		bitErrorMeterLogic = new BitErrorMeterLogic();
		setMeterLogic(bitErrorMeterLogic);
	}

	private void initWindow() {
		BitErrorMeterWindow bitErrorMeterWindow = new BitErrorMeterWindow(this);
		bitErrorMeterWindow.addDoubleValueDisplay(new IntParameter("Errors:",
				0));
		bitErrorMeterWindow.addDoubleValueDisplay(new IntParameter("Total:", 0));
		setMeterWindow(bitErrorMeterWindow);
	}

	private void init() {
		signalDelayQueue.setDelay(berMeterPara.getInputDelay());
	}

	@Override
	public void meterBulk(Signal signalSet) {
		super.meterBulk(signalSet);
		// Updates the display once per bulk, after all samples in it were counted.
		displayBitError();
	}

	/**
	 * both input ports must be connected
	 * 
	 * delay one input port
	 * 
	 */
	@Override
	public void meter(Signal inSignalSet) {

		// Sample skipping: while the queue is still filling, delayInputSignal throws, the catch
		// swallows it, and the sample is neither evaluated nor counted.
		MultiplexSignal the2BitsToBeCompared = null;
		try {
			the2BitsToBeCompared = delayInputSignal((MultiplexSignal) inSignalSet);

			// single channel populated with logic=BitErrorMeterLogic
			// -> call super.meter()
			super.meter(the2BitsToBeCompared);
		} catch (NoDelayedSignalAvailable e) {
		}
	}

	private MultiplexSignal delayInputSignal(MultiplexSignal inMuxSignal)
			throws NoDelayedSignalAvailable {
		Signal delayedSignal = signalDelayQueue
				.putSignalAndGetDelayedSignal(inMuxSignal.getSignal(DELAYED_INPORT));
		// Modifies the incoming multiplex signal in place and returns that same object.
		inMuxSignal.setSignal(DELAYED_INPORT, delayedSignal);
		return inMuxSignal;
	}

	@Override
	public void resetBuffer() {
		System.err
				.println("resetBuffer because truncated signal not possible for BER meter (bits get out of sync?)");
	}

	private void displayBitError() {
		BitErrorMeterWindow bitErrorMeterWindow = (BitErrorMeterWindow) getMeterWindow();
		// Index 0 (implicit) is the rate, while 1 and 2 match the "Errors:" and "Total:" displays
		// added in initWindow, in that order.
		bitErrorMeterWindow.displayValue(getBitErrorRate());
		bitErrorMeterWindow.displayValue(1, bitErrorMeterLogic.getErrorBits());
		bitErrorMeterWindow.displayValue(2,
				bitErrorMeterLogic.getEvaluatedBits());
	}

	
	public double getBitErrorRate() {
		return bitErrorMeterLogic.getBitErrorRate();
	}

	@Override
	public void notifyParameterChanged() {
		// Applies a changed delay to the queue before resetting.
		init();
		reset();
	}

	private class SignalDelayQueue {
		private Queue<Signal> queue = new LinkedList<Signal>();
		private int queueSize;

		/**
		 * delay==1 means: size of queue =2
		 */
		public void setDelay(int delay) {
			// Example: with a delay of 2, three entries are held; samples a, b and c yield nothing
			// for a and b, and return a when c arrives, so input 1 lags by two samples. A delay of
			// 0 returns each signal at once.
			queueSize = delay + 1;
		}

		/**
		 * Example: lowering the delay from 3 to 1 after the queue holds 3 entries means the next
		 * put makes 4, two oldest are dropped, and the third is returned.
		 */
		private void removeIrrelevantSignals() {
			synchronized (this) {
				// remove superfluous signals:
				// should only be needed if user reduces delay param. at runtime
				while (queue.size() > queueSize)
					queue.remove();
			}
		}

		public Signal putSignalAndGetDelayedSignal(Signal newSignal)
				throws NoDelayedSignalAvailable {
			queue.offer(newSignal);
			return getDelayedSignal();
		}

		private Signal getDelayedSignal() throws NoDelayedSignalAvailable {
			removeIrrelevantSignals();
			// After raising the delay the queue is too short, so samples throw and are skipped
			// until it refills.
			if (queue.size() == queueSize)
				return queue.remove();
			else
				throw new NoDelayedSignalAvailable();
		}

		@Override
		public String toString() {
			// Shows the current number of queued signals.
			String result = "" + queue.size();
			return result;
		}
	}

	/**
	 * Unchecked exception used only to signal "queue not yet full"; meter catches it and drops the
	 * sample.
	 */
	private class NoDelayedSignalAvailable extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
