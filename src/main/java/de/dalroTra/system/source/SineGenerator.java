/*
 * Single-output analog source that samples amplitude·sin(2πt/period + phase offset) at the current
 * simulation time, with the phase offset given in degrees.
 */
package de.dalroTra.system.source;

import de.dalroTra.baseSystem.GeneratorWithPhase;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

public class SineGenerator extends GeneratorWithPhase<SineGenerator> {	
	
	public SineGenerator() {
		getImplementation().setSignalType(AnalogSignal.zero());
		this.name("Sine Generator");
	}

	@Override
	public Signal getSignal() {
		AnalogGeneratorSimulationTime simulationTime = getSimulationTime();
		double period = simulationTime.getPeriod();
		double t = simulationTime.getT();
		// Example: period 1, t = 0.25, offset 0 gives sin(π/2), so the output equals the
		// amplitude.
		double out = getAmplitude() * Math.sin(2 * Math.PI * t
				/ period + phaseOffset.value() * Math.PI / 180 );
		return new AnalogSignal(out);
	}
}
