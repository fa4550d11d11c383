/*
 * Complex generator that emits a pointer of the configured amplitude whose angle is the simulation
 * time's phase plus the phase offset converted to radians. The no-argument constructor delegates
 * with the static complex zero signal as the type. frequency() is overridden so the frequency
 * property gets a Hz unit and the start-frequency slider range.
 */
package de.dalroTra.system.source.complex;

import de.dalroTra.baseSystem.GeneratorWithPhase;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrFactory;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

public class ComplexSineGenerator extends GeneratorWithPhase<ComplexSineGenerator> {	
	
	public ComplexSineGenerator() {
		this(PointerComplexSignal.getStaticZeroSignal());
	}

	public ComplexSineGenerator(Signal signalType) {
		getImplementation().setSignalType(signalType);
		name("cos(ωt)+ \n\njsin(ωt)");
	}

	@Override
	public Signal getSignal() {
		AnalogGeneratorSimulationTime simulationTime = getSimulationTime();
		// The angle is read from getPhase() directly instead of being computed from t and period
		// as the other generators here do.
		double phase = simulationTime.getPhase() + phaseOffset.value() * Math.PI / 180;
		return new PointerComplexSignal(getAmplitude(), phase);
	}
	
	@Override
	public ComplexSineGenerator frequency(double frequency) {
		// Each call builds a new property, replacing the previous one, and attaches the slider
		// bounds before returning typedThis() for chaining.
		this.frequency = doubleProperty(frequency, "Frequency", "Hz");

		this.frequency.slide(MinMaxIncrFactory.startFrequencyScrollbarValues.getScrollbarValues());
		return typedThis();
	}
}
