package de.dalroTra.core.time;

/**
 * Defines the virtual time for each tick (0,1,2, ...) in the simulation depending on ta.
 * The absolute time in the container then is ta * tick. 
 * This method (getAbsoluteTime()) is common for all signals and blocks and it always ascending.
 * 
 * Furthermore a source can generate periodical signals, which are defined by specific time level.
 * AnalogGeneratorSimulationTime, DigitalGeneratorSimulationTime
 */
public class SourceSimulationTime {
	protected double ta;
	/**
	 * Tick count. Seconds are derived from it and ta on each call.
	 */
	private long absoluteTime;

	/**
	 * @return the absolute time in the simulation counted in seconds
	 */	
	public double getAbsoluteTime() {
		// 1000 ticks at ta = 1e-5 give 0.01 s. Changing ta rescales all past ticks.
		return ta * absoluteTime;
	}

	public double getTa() {
		return ta;
	}
	
	/**
	 * @param ta the sampling time
	 */
	public void setSamplingTime(double ta) {
		this.ta = ta;
	}

	public TriggerPoint updateSimulationTimeAndCheckTrigger()  {
		absoluteTime += 1;
		// A plain source counts ticks but never triggers.
		return TriggerPoint.NO_TRIGGER;
	}
	
	public void reset() {
		absoluteTime = 0;
	}
}
