/*
 * Facade for single-input, single-output systems. SISOSystemImpl calls getSignal with each input
 * and outputs the returned signal.
 */
package de.dalroTra.core.abstractSystem.siso;

import de.dalroTra.core.signal.Signal;

public abstract class SISOSystem2Impl extends de.dalroTra.core.abstractSystem.System {
	
	protected abstract Signal getSignal(Signal input);	

}
