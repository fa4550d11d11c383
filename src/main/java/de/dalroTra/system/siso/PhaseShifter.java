package de.dalroTra.system.siso;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Turns the phase of a complex signal by a constant angle: out = in e^(j phase), e.g. a carrier
 * phase error in the equivalent baseband. A real input counts as a complex one with imaginary part
 * zero.
 */
public class PhaseShifter extends SISOSystem {

	private DoubleProperty phase;

	@MyDalrotra
	public PhaseShifter() {
		this(0);
	}

	/**
	 * @param phase in degrees
	 */
	@MyDalrotra
	public PhaseShifter(double phase) {
		name("Phase shifter");
		getImplementation().setSignalType(ComplexSignalImpl.zero());
		this.phase = doubleProperty(phase, "Phase", "°");
	}

	@Override
	protected Signal getSignal(Signal input) {
		double angle = Math.toRadians(phase.value());
		double cos = Math.cos(angle), sin = Math.sin(angle);
		return new ComplexSignalImpl(input.re() * cos - input.im() * sin, input.re() * sin + input.im() * cos);
	}
}
