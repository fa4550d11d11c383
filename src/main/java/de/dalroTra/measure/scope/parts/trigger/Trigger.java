/*
 * Contract for deciding per signal whether a sweep starts, plus its running flag.
 */
package de.dalroTra.measure.scope.parts.trigger;

import de.dalroTra.core.signal.Signal;

public interface Trigger {
	boolean isTrigger(Signal signal);

	boolean isRunning();
	void stopRunning();
	void startRunning();
	
}
