package de.dalroTra.system.miso;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.AdderSymbolResolver;

/**
 * Adds its inputs sample by sample; inputs flagged as inverted are subtracted. The sum is complex
 * as soon as one input is complex, digital when all inputs are digital, else analog. The trigger
 * is taken from input 0.
 */
public class Adder extends MisoSystem {

	/**
	 * invert[i] is true when input i is subtracted.
	 */
	private final boolean[] invert;

	/**
	 * Adder with two inputs.
	 */
	public Adder() {
		this(2);
	}

	/**
	 * Adder with nInputs inputs, none inverted; Adder(1) passes its input on.
	 */
	public Adder(int nInputs) {
		this(new boolean[nInputs]);
	}

	/**
	 * One input per flag; e.g. Adder(false, true) gives in0 - in1.
	 */
	public Adder(boolean... invert) {
		super(invert.length);
		this.invert = invert.clone();
		// AdderCanvas draws the plus only for the name "Adder".
		name("Adder");
		setSymbolResolver(new AdderSymbolResolver());
	}

	public boolean isInvert(int input) {
		return invert[input];
	}

	@Override
	public Signal getSignal() {
		double re = 0;
		double im = 0;
		boolean complex = false;
		boolean digital = true;
		Signal first = null;

		// Each port is read exactly once per step, in port order.
		for (int i = 0; i < invert.length; i++) {
			Signal in = getTerminationInPorts().get(i).getSignal();
			if (i == 0)
				first = in;
			double sign = invert[i] ? -1 : 1;
			re += sign * in.re();
			im += sign * in.im();
			complex |= in instanceof ComplexSignal;
			digital &= in instanceof DigitalSignal;
		}

		Signal out = complex ? new ComplexSignalImpl(re, im)
				: digital ? new DigitalSignal(re)
				: new AnalogSignal(re);
		out.takeTrigger(first);
		return out;
	}
}
