package de.dalroTra.system.siso;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Adds a constant complex offset: out = in + (offsetI + j offsetQ), e.g. to remove the DC part of
 * photodiode outputs.
 */
public class OffsetComplex extends SISOSystem {

	private DoubleProperty offsetI;
	private DoubleProperty offsetQ;

	public OffsetComplex() {
		name("Offset");
		getImplementation().setSignalType(ComplexSignalImpl.zero());
		offsetI(0);
		offsetQ(0);
	}

	public OffsetComplex offsetI(double offset) {
		offsetI = doubleProperty(offset, "Offset I", "V");
		return this;
	}

	public OffsetComplex offsetQ(double offset) {
		offsetQ = doubleProperty(offset, "Offset Q", "V");
		return this;
	}

	@Override
	protected Signal getSignal(Signal input) {
		return new ComplexSignalImpl(input.re() + offsetI.value(), input.im() + offsetQ.value());
	}
}
