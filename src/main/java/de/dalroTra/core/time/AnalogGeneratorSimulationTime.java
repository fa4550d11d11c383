package de.dalroTra.core.time;

/**
 * This class defines the virtual time for analog signals in the simulation.
 * 
 * This time features the "analog" methods which are used by analog signals and
 * continuous models.
 * 
 * For digital signals see DigitalGeneratorSimulationTime.
 */
public class AnalogGeneratorSimulationTime extends GeneratorSimulationTime {
	/**
	 * Holds samplesPerPeriod for the current frequency and whether the next sample opens a period.
	 */
	Period period;

	public void init(double frequency, double ta) {
		initPeriod(frequency, ta);
		initTime();
	}
	
	void initPeriod(double frequency, double ta) {
		this.period = new Period(frequency, ta);
		this.ta = ta;
	}

	/**
	 * Phase in radians is 2π times the fraction of the period reached: t = 25 of 100 samples per
	 * period gives π/2. Zero frequency always gives 0.
	 */
	public double getPhase() {
		if (period.isZeroFrequency())
			return 0;
		return (2 * Math.PI * t / period.getSamplesPerPeriod());
	}

	/**
	 * Sample count within the current period
	 */
	double t;
	
	private synchronized void initTime() {
		// Read before deltaToAbsoluteT is cleared, because getAbsoluteTime adds that offset.
		double t = getAbsoluteTime() / ta;
		deltaToAbsoluteT = 0;

		// t = t0 % samplesPerPeriod
		while(t >= period.getSamplesPerPeriod()) {
			t = t - period.getSamplesPerPeriod();
			// Each whole period taken from t moves into the offset, so the absolute time stays the
			// same. With zero frequency the period is infinite and the loop never runs.
			deltaToAbsoluteT = deltaToAbsoluteT + period.getSamplesPerPeriod();
		}
		
		this.t = t;
	}

	@Override
	public synchronized TriggerPoint updateSimulationTimeAndCheckTrigger()  {
		// The trigger is checked before advancing, so it reports the sample that opened the
		// period.
		TriggerPoint ret = checkTrigger();
		updateSimulationTime();
		return ret;
	}
	
	private synchronized TriggerPoint checkTrigger() {
		if (period.isFirstSampleInPeriod()) {
			period.setFirstSampleInPeriod(false);
			TriggerPoint triggerPoint = new TriggerPoint(getAbsoluteTime(), t);
			return triggerPoint;
		}
		return TriggerPoint.NO_TRIGGER;
	}
	
	private synchronized void  updateSimulationTime() {
		t++;
		if (t >= period.getSamplesPerPeriod()) {
			// Subtracting instead of zeroing keeps the fractional rest: with 2.5 samples per
			// period t runs 0, 1, 2, 0.5, 1.5, 0.
			t = t - period.getSamplesPerPeriod();
			deltaToAbsoluteT = deltaToAbsoluteT + period.getSamplesPerPeriod();
			period.setFirstSampleInPeriod(true);
		}
	}

	@Override
	public double getT() {
		return t;
	}

	public double getPeriod() {
		return period.getSamplesPerPeriod();
	}

	public boolean isFirstSampleInPeriod() {
		return period.isFirstSampleInPeriod();
	}

	@Override
	public void reset() {
		super.reset();
		t = 0;
		period.setFirstSampleInPeriod(!period.isZeroFrequency());
	}

}
