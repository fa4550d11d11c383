package de.dalroTra.system.siso;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleProperty;

import java.util.ArrayDeque;

/**
 * Delays its input signal (real or complex) by an adjustable time. The delay is rounded to whole
 * sampling periods; until the first input has passed, zero is put out.
 */
public class Delay extends SISOSystem {

	private DoubleProperty delay;
	private final ArrayDeque<Signal> samples = new ArrayDeque<>();

	public Delay() {
		this(1e-3);
	}

	/**
	 * @param delay in seconds
	 */
	public Delay(double delay) {
		name("Delay");
		delay(delay);
	}

	/**
	 * Sets the delay in seconds. A slider shows up on the front panel.
	 */
	public Delay delay(double delay) {
		this.delay = doubleProperty(delay, "Delay", "s");
		return this;
	}

	/**
	 * Keeps the last n inputs, n = delay / sampling time, so a changed delay takes effect at once.
	 */
	@Override
	protected synchronized Signal getSignal(Signal input) {
		long n = Math.round(delay.value() / getSamplingTime());
		samples.addLast(input);
		while (samples.size() > n + 1) {
			samples.removeFirst();
		}
		return samples.size() == n + 1 ? samples.removeFirst() : input.times(0);
	}
}
