/*
 * Produces a two-port analog source whose two outputs are sampled at each simulation step as
 * amplitude·cos(2πt/period + phase). Port 0 uses the configured phase offset and port 1 adds 90
 * degrees to it. getSignal() bundles both samples into one ParallelSignal, port 0 first.
 */
package de.dalroTra.system.source;

import de.dalroTra.baseSystem.GeneratorWithPhase;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

/**
 * Two generators with 0 and 90 degree phase offset called quadrature. 
 *
 */
public class CosMinusSineGenerator extends GeneratorWithPhase<CosMinusSineGenerator> {

	public CosMinusSineGenerator() {
		simulationTime = new AnalogGeneratorSimulationTime();
		
		getImplementation().setSignalType(AnalogSignal.zero());
		allocOutPorts(2);
		name("cos(ωt)\n\n-sin(ωt)");
	}

	@Override
	public Signal getSignal() {
		AnalogSignal out0 = getSignal(0);
		// cos(x + 90°) equals −sin(x), which is how the second port yields the −sin waveform
		// without a separate sine call.
		AnalogSignal out1 = getSignal(90);
		return new ParallelSignal(out0, out1);
	}
	
	public AnalogSignal getSignal(double phaseOffset) {
		AnalogGeneratorSimulationTime simulationTime = getSimulationTime();
		double period = simulationTime.getPeriod();
		double t = simulationTime.getT();
		// Degrees are turned into radians by ·π/180; e.g. phase offset 0 and t = period/4 gives
		// port 1 amplitude·cos(π/2 + π/2) = −amplitude.
		double out = getAmplitude() * Math.cos(2 * Math.PI * t
				/ period + (this.phaseOffset.value() + phaseOffset) * Math.PI  / 180);
		return new AnalogSignal(out);
	}

}
