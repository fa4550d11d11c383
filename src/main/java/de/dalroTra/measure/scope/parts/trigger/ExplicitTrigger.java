/*
 * Fires when the signal carries a trigger flag and no sweep is running, then marks itself running;
 * it never switches mode.
 */
package de.dalroTra.measure.scope.parts.trigger;

import de.dalroTra.core.signal.Signal;

public class ExplicitTrigger extends TriggerImpl {
	
	@Override
	public boolean isTrigger(Signal signal) {
		if (!isRunning() && signal.isTrigger()) {
			startRunning();
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected TriggerImpl checkSwitch2ExplicitTrigger(Signal signal) {
		return this;
	}

}
