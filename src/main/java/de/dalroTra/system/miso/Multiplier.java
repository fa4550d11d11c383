package de.dalroTra.system.miso;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.MisoSymbolResolver;

/**
 * Multiplies its two inputs sample by sample, e.g. a signal with a (complex) carrier. The product
 * is complex as soon as one input is complex, digital when both are digital, else analog. The
 * trigger is taken from input 0.
 */
public class Multiplier extends MisoSystem {

	public Multiplier() {
		this("Multiplier");
	}

	public Multiplier(String name) {
		super(name, 2);
		// Draws the multiplier symbol, the default of MisoSymbolResolver.
		setSymbolResolver(new MisoSymbolResolver());
	}

	@Override
	public Signal getSignal() {
		Signal a = getTerminationInPorts().get(0).getSignal();
		Signal b = getTerminationInPorts().get(1).getSignal();

		Signal out;
		if (a instanceof ComplexSignal || b instanceof ComplexSignal) {
			// (a.re + j a.im)(b.re + j b.im)
			out = new ComplexSignalImpl(a.re() * b.re() - a.im() * b.im(), a.re() * b.im() + a.im() * b.re());
		} else if (a instanceof DigitalSignal && b instanceof DigitalSignal) {
			out = new DigitalSignal(a.digitalValue() * b.digitalValue());
		} else {
			out = new AnalogSignal(a.analogValue() * b.analogValue());
		}
		out.takeTrigger(a);
		return out;
	}
}
