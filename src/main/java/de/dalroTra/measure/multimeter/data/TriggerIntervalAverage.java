package de.dalroTra.measure.multimeter.data;

import de.dalroTra.core.signal.Signal;

/**
 * Average of values over the whole intervals between a signal's triggers (e.g. whole periods), as
 * the power meter and the multimeter show it; until the second trigger, over the values before the
 * first. The trigger handler switches to the audio trigger once a signal carries one.
 */
public class TriggerIntervalAverage {

	/**
	 * Display starts as the same object as the ongoing value, so the first trigger consumes
	 * nothing.
	 */
	private SumLength ongingValue = new SumLength(false);
	private SumLength displayValue = ongingValue;
	private final Standard2AudioTriggerHandler triggerHandler = new Standard2AudioTriggerHandler();

	/**
	 * Adds the value taken from the signal (e.g. its power) to the interval that the signal's
	 * trigger ends or continues.
	 */
	public void addValue(Signal signal, double value) {
		handleTrigger(signal);
		ongingValue.addValue(value);
	}

	private void handleTrigger(Signal inSignal) {
		try {
			// Any RuntimeException from isTrigger, not only the switch, ends up in startAnew.
			if (triggerHandler.isTrigger(inSignal)) {
				displayValue.consume(ongingValue);
				// Intervals after the first are accumulated into displayValue, which replaces its
				// content once and then adds to it.
				ongingValue = new SumLength(true);
			}
		} catch (RuntimeException e) {
			// thrown when the trigger handler switches to the audio trigger
			startAnew();
			System.out.println("Start anew");
		}
	}

	private void startAnew() {
		ongingValue = new SumLength(true);
		// Shared again, so averaging restarts after the next trigger following the switch.
		displayValue = ongingValue;
	}

	/**
	 * NaN before the first value.
	 */
	public double getValue() {
		return displayValue.getValue();
	}

	public void reset() {
		ongingValue.reset();
		displayValue = ongingValue;
	}
}
