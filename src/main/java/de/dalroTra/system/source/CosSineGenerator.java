/*
 * Produces a two-port analog quadrature source: port 0 is amplitude·cos(2πt/period + phase) and
 * port 1 is the same wave shifted by a further −90 degrees. Both samples are returned together as
 * one ParallelSignal.
 */
package de.dalroTra.system.source;

import de.dalroTra.baseSystem.GeneratorWithPhase;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

public class CosSineGenerator extends GeneratorWithPhase<CosSineGenerator> {

	public CosSineGenerator() {
		simulationTime = new AnalogGeneratorSimulationTime();
		
		getImplementation().setSignalType(AnalogSignal.zero());
		allocOutPorts(2);
		name("cos(ωt)\n\nsin(ωt)");
	}

	@Override
	public Signal getSignal() {
		AnalogSignal out0 = getSignal(0);
		// cos(x − 90°) equals sin(x), so the −90 shift turns the cosine formula into the sine
		// output.
		AnalogSignal out1 = getSignal(-90);
		return new ParallelSignal(out0, out1);
	}
	
	public AnalogSignal getSignal(double phaseOffset) {
		AnalogGeneratorSimulationTime simulationTime = getSimulationTime();
		double period = simulationTime.getPeriod();
		double t = simulationTime.getT();
		// Example: phase offset 0 and t = period/4 give port 0 amplitude·cos(π/2) = 0 and port 1
		// amplitude·cos(0) = amplitude.
		double out = getAmplitude() * Math.cos(2 * Math.PI * t
				/ period + (this.phaseOffset.value() + phaseOffset) * Math.PI  / 180);
		return new AnalogSignal(out);
	}

}
