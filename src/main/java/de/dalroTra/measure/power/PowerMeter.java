package de.dalroTra.measure.power;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.multimeter.data.Standard2AudioTriggerHandler;
import de.dalroTra.measure.multimeter.data.SumLength;

public class PowerMeter extends Meter {

	/**
	 * Display starts as the same object as the ongoing value, so the first trigger consumes
	 * nothing.
	 */
	private SumLength ongingValue = new SumLength(false);
	private SumLength displayValue = ongingValue;
	Standard2AudioTriggerHandler triggerHandler = new Standard2AudioTriggerHandler();

	public PowerMeter(Measure measure) {
		super(measure);
		reset();
		setMeterWindow(new PowerMeterWindow(this));
	}

	@Override
	public void meterBulk(Signal signalSet) {
		// The bulk right after a reset is dropped, and the reset is repeated.
		if (checkReset()) return;
		for (Signal parallelSignal : (Signal)signalSet) {
			for (Signal signal : (Signal)parallelSignal) {
				meter(signal);
			}
		}
		displayPower();
	}

	private boolean checkReset() {
		if (resetAgain) {
			reset();
			resetAgain = false;
			System.out.println("resetAgain");
			return true;
		}
		return false;		
	}

	@Override
	public void meter(Signal inSignal) {
		handleTrigger(inSignal);
		ongingValue.addValue(getMeterFunction(inSignal));
	}
	
	private double getMeterFunction(Signal inSignal) {
		return inSignal.power();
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

	public double getPower() {
		return displayValue.getValue();
	}

	boolean resetAgain = false;
	
	@Override
	public void reset() {
		ongingValue.reset();
		displayValue = ongingValue;
		resetAgain = true;
	}

	private void displayPower() {
		PowerMeterWindow powerWin = (PowerMeterWindow)getMeterWindow();
		powerWin.displayValue(getPower());
	}
	


}
