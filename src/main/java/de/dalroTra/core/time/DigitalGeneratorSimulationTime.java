/*
 * Counts samples from 0 up to the trigger period, then wraps t to 0 and adds the period to the
 * offset used for absolute time. Each tick checks before advancing, so the trigger falls on the
 * sample where t is 0.
 */
package de.dalroTra.core.time;

public class DigitalGeneratorSimulationTime extends GeneratorSimulationTime {
	private int t;
	private int period;
	
	/**
	 * @param period period counted in samples
	 */
	public void setTriggerPeriod(int period) {
		this.period = period;
	}

	/**
	 * @param period period in seconds
	 * @param ta sampling time
	 */
	public void setTriggerPeriod(double period, double ta) {
		// Rounds seconds to samples: 0.01 s at ta 0.001 s gives 10.
		this.period = (int) Math.round(period/ta);
	}

	public int getTindex() {
		return t;
	}

	@Override
	public double getT() {
		return t;
	}

	@Override
	public TriggerPoint updateSimulationTimeAndCheckTrigger()  {
		TriggerPoint ret = checkTrigger();
		updateSimulationTime();
		return ret;
	}
	
	private synchronized TriggerPoint checkTrigger() {
		if (t == 0) {
			return new TriggerPoint(getAbsoluteTime(), 0);
		}
		return TriggerPoint.NO_TRIGGER;
	}
	
	private synchronized void  updateSimulationTime() {
		t++;
		if (t >= period) {
			t = 0;
			deltaToAbsoluteT = deltaToAbsoluteT + period;
		}
	}

	@Override
	public void reset() {
		super.reset();
		t = 0;
	}

}
