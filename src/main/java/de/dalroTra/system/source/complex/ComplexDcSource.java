/*
 * Complex source that ignores time: every call returns a PointerComplexSignal built from 1.0. The
 * signal type that the implementation advertises is whatever the caller passes to the constructor.
 */
package de.dalroTra.system.source.complex;

import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SignalSource;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;

@IOTypeAnnotation(inType = "", outType = "complex")
public class ComplexDcSource extends SignalSource<ComplexDcSource> {
	
	@MyDalrotra
	public ComplexDcSource(Signal signalType) {
		getImplementation().setSignalType(signalType);
		name("DC");
	}

	@Override
	protected Signal getSignal() {
		// A new signal object is created on each call rather than one instance being shared.
		return new PointerComplexSignal(1.0);
	}

}
