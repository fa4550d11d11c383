/*
 * Averages signal power over trigger intervals with TriggerIntervalAverage and shows the result
 * after each bulk. Every reset, including the one in the constructor, makes the next bulk be
 * dropped and the average cleared once more.
 */
package de.dalroTra.measure.power;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.multimeter.data.TriggerIntervalAverage;

public class PowerMeter extends Meter {

	private final TriggerIntervalAverage power = new TriggerIntervalAverage();

	public PowerMeter(Measure measure) {
		super(measure);
		reset();
		setMeterWindow(new PowerMeterWindow(this));
	}

	@Override
	public void meterBulk(Signal signalSet) {
		if (checkReset()) return;
		for (Signal parallelSignal : signalSet) {
			for (Signal signal : parallelSignal) {
				meter(signal);
			}
		}
		displayPower();
	}

	/**
	 * After a reset the following bulk is skipped, the average is cleared again and nothing is
	 * displayed for that bulk.
	 */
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
		power.addValue(inSignal, getMeterFunction(inSignal));
	}
	
	private double getMeterFunction(Signal inSignal) {
		return inSignal.power();
	}

	public double getPower() {
		return power.getValue();
	}

	boolean resetAgain = false;
	
	@Override
	public void reset() {
		power.reset();
		resetAgain = true;
	}

	private void displayPower() {
		PowerMeterWindow powerWin = (PowerMeterWindow)getMeterWindow();
		powerWin.displayValue(getPower());
	}
	


}
