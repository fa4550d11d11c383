/*
 * Splits each complex input sample into an analog real part on output 0 and an analog imaginary
 * part on output 1. Both outputs carry the input's trigger.
 */
package de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;

public class IqSplitter extends Simo {

	public IqSplitter() {
		super(2);
		name("I-Q\nSplitter");
		getImplementation().setSignalType(AnalogSignal.zero());
	}

	@Override
	public void step(Signal sig) {
		// Any non-complex input throws ClassCastException here.
		ComplexSignal complexSignal = (ComplexSignal) sig;

		AnalogSignal out0 = new AnalogSignal(complexSignal.re());
		AnalogSignal out1 = new AnalogSignal(complexSignal.im());
		out0.takeTrigger(complexSignal);
		out1.takeTrigger(complexSignal);

		output(0, out0);
		output(1, out1);
	}
}
