package de.dalroTra.core.time;

public class ContinuousPhaseGeneratorSimulationTime extends AnalogGeneratorSimulationTime {
	
	@Override
	public synchronized void init(double frequency, double ta) {
		double phase = 0;
		// initPeriod replaces period but not t, so t below is still the count reached before this
		// call.
		initPeriod(frequency, ta);
		if (!period.isZeroPeriod())
			phase = t / period.getSamplesPerPeriod();
		double absoluteTime = getAbsoluteTime();
		initTime(phase, absoluteTime);
	}
	
	private synchronized void initTime(double phase, double absoluteTime) {
		double t = period.getTforPhase(phase);		
		deltaToAbsoluteT = absoluteTime - t;
		this.t = t;
	}

}
