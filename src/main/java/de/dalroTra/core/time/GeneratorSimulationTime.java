package de.dalroTra.core.time;

/**
 * This class extends the common feature of a SourceSimulationTime with
 * the ability of generate signals.
 * 
 *
 */
public abstract class GeneratorSimulationTime extends SourceSimulationTime {
	/**
	 * Samples in all completed periods.
	 */
	protected double deltaToAbsoluteT;
	
	@Override
	public double getAbsoluteTime() {
		// Samples in the current period plus the offset, times ta: t = 30, offset 200 and ta =
		// 1e-5 give 2.3e-3 s.
		return (getT() + deltaToAbsoluteT) * ta;
	}
	
	public abstract double getT();

	/**
	 * Advances the generator's own time and returns the trigger point
	 * for the current sample, or NO_TRIGGER.
	 */
	@Override
	public abstract TriggerPoint updateSimulationTimeAndCheckTrigger();
	
	@Override
	public void reset() {
		super.reset();
		deltaToAbsoluteT = 0;;
	}
}
