package de.dalroTra.system.source.squarePulseGenerator;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.Generator;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

/**
 * Periodic rectangular pulses: the amplitude in the first half of each period, 0 in the second.
 * Unlike the square wave of the signal generator, which swings between +A and -A, the pulses
 * have the mean A/2.
 */
@MyDalrotra
public class SquarePulseGenerator extends Generator<SquarePulseGenerator> {

	@MyDalrotra
	public SquarePulseGenerator() {
		name("Square pulse generator");
		getImplementation().setSignalType(AnalogSignal.zero());
	}

	@Override
	protected Signal getSignal() {
		AnalogGeneratorSimulationTime time = getSimulationTime();
		return new AnalogSignal(time.getT() < time.getPeriod() / 2 ? getAmplitude() : 0);
	}
}
