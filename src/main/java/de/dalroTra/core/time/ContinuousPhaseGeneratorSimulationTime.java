package de.dalroTra.core.time;

public class ContinuousPhaseGeneratorSimulationTime extends AnalogGeneratorSimulationTime {
	
	@Override
	public synchronized void init(double frequency, double ta) {
		double phase = 0;
		// The phase reached is taken against the period before this call; the first call has none.
		if (period != null && !period.isZeroPeriod())
			phase = t / period.getSamplesPerPeriod();
		initPeriod(frequency, ta);
		double absoluteTime = getAbsoluteTime();
		initTime(phase, absoluteTime);
	}
	
	private synchronized void initTime(double phase, double absoluteTime) {
		double t = period.getTforPhase(phase);		
		deltaToAbsoluteT = absoluteTime / ta - t;
		this.t = t;
	}

}
