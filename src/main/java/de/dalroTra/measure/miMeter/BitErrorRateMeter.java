package de.dalroTra.measure.miMeter;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystem;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.measure.doubleInputMeasure.BerMeterImpl;
import de.dalroTra.measure.doubleInputMeasure.BitErrorMeterParameters;
import de.dalroTra.system.Sink;

import java.util.LinkedList;
import java.util.Queue;

/**
 * System that compares two bit streams and shows the bit error rate.
 *
 * The inputs are numbered in the order they are connected; usually input 0 takes the received
 * bits and input 1 the sent bits. The bit error meter delays input 1 by "Delay of input 1" bits. A parallel signal on an input, e.g. the bits of one OFDM symbol, counts
 * as its single bits in order.
 */
public class BitErrorRateMeter extends OnConditionStartableSystem {

	private static final int RECEIVED = 0;
	private static final int SENT = 1;
	private static final int SENT_BITS_QUEUE = 100_000;

	private final Queue<Signal> receivedBits = new LinkedList<Signal>();
	private final Queue<Signal> sentBits = new LinkedList<Signal>();

	public BitErrorRateMeter() {
		super(2, 1);
		name("BER meter");
		// The compared bits go on to a sink of the meter's own, which ends the wiring's paths.
		connect(new Sink());
		// The sent bits arrive at once, the received ones only after the whole chain (an OFDM
		// symbol and more), so their input holds that many bits instead of blocking the source.
		getTerminationInPorts().get(SENT).setQueueCapacity(SENT_BITS_QUEUE, 1);
		getImplementation().putParameters(new BitErrorMeterParameters(0));
	}

	@Override
	protected WiringComponentImpl createImplementation() {
		return new BitErrorRateMeterImpl();
	}

	/**
	 * The parameters registered in the system's parameter set; they hold the bit error meter once it
	 * has been opened.
	 */
	private BitErrorMeterParameters getBerParameters() {
		return (BitErrorMeterParameters) getImplementation().getParameters()
				.getParameters(BitErrorMeterParameters.class);
	}

	/**
	 * Delays the sent bits by the given number of bits, e.g. the delay of the transmission chain.
	 */
	public BitErrorRateMeter inputDelay(int inputDelay) {
		getBerParameters().inputDelay(inputDelay);
		return this;
	}

	/**
	 * For OFDM, whose received bits come as parallel signals of one OFDM symbol. Each input is
	 * split into single bits anyway (see getSignal), so nothing else needs to be set.
	 */
	public BitErrorRateMeter setOfdmChannels() {
		return this;
	}

	/**
	 * Opens the bit error meter at start.
	 */
	@Override
	public BitErrorRateMeter show() {
		getBerParameters().setAutoshow();
		return this;
	}

	public BitErrorRateMeter show(boolean show) {
		getBerParameters().setAutoshow(show);
		return this;
	}

	/**
	 * Throws NullPointerException while the bit error meter is not open.
	 */
	public double getBitErrorRate() {
		return getBerParameters().getBitErrorRate();
	}

	/**
	 * Null while the bit error meter is not open.
	 */
	public BerMeterImpl getBerMeterImpl() {
		return getBerParameters().getBerMeterImpl();
	}

	/**
	 * Pairs the next received bits with the next sent bits: a parallel signal with one multiplex
	 * signal (received, sent) per pair. An input is read only when none of its bits is left over
	 * from the last step.
	 */
	@Override
	public Signal getSignal() {
		while (receivedBits.isEmpty())
			addBits(receivedBits, getTerminationInPorts().getSignal(RECEIVED));
		while (sentBits.isEmpty())
			addBits(sentBits, getTerminationInPorts().getSignal(SENT));

		ParallelSignal bitPairs = new ParallelSignal(Math.min(receivedBits.size(), sentBits.size()));
		while (!receivedBits.isEmpty() && !sentBits.isEmpty()) {
			Signal received = receivedBits.remove();
			MultiplexSignal bitPair = new MultiplexSignal(received, sentBits.remove());
			bitPair.takeTrigger(received);
			bitPairs.addSignal(bitPair);
		}
		return bitPairs;
	}

	private void addBits(Queue<Signal> bits, Signal signal) {
		for (Signal bit : signal)
			bits.add(bit);
	}
}
