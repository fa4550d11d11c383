/*
 * Abstract fluent source whose construction sets the signal type to a zero complex sample.
 */
package de.dalroTra.baseSystem;

import de.dalroTra.core.signal.ComplexSignalImpl;

/**
 * Source of complex samples.
 */
public abstract class ComplexSource<T extends ComplexSource<T>> extends SignalSource<T> {

	public ComplexSource() {
		getImplementation().setSignalType(ComplexSignalImpl.zero());
	}

}
