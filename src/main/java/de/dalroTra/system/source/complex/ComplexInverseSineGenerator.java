/*
 * Complex generator that emits a pointer of the configured amplitude whose angle is the negated
 * value of 2πt/period plus the phase offset. The pointer therefore turns the opposite way from
 * ComplexSineGenerator. The constructor resets the phase offset to 0.
 */
package de.dalroTra.system.source.complex;

import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.GeneratorWithPhase;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;

@IOTypeAnnotation(inType = "", outType = "complex")
public class ComplexInverseSineGenerator extends GeneratorWithPhase<ComplexInverseSineGenerator> {	
	
	@MyDalrotra
	public ComplexInverseSineGenerator() {
		getImplementation().setSignalType(PointerComplexSignal.getStaticZeroSignal());
		name("cos(ωt)- \n\njsin(ωt)");
		phaseOffset(0);
	}

	@Override
	public Signal getSignal() {
		AnalogGeneratorSimulationTime simulationTime = getSimulationTime();
		double period = simulationTime.getPeriod();
		double t = simulationTime.getT();
		// The minus sign also covers the phase offset: an offset of 30° at t = 0 gives an angle of
		// −π/6. At t = period/4 with offset 0, the angle is −π/2.
		double phase = -(2 * Math.PI * t
				/ period + phaseOffset.value() * Math.PI / 180);
		return new PointerComplexSignal(getAmplitude(), phase);
	}
	
}
