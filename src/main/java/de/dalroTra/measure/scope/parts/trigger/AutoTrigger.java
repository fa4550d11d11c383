/*
 * Trigger mode used until a flagged signal appears: it fires on the first signal while not
 * running, and a trigger-flagged signal makes it hand over to an ExplicitTrigger keeping the
 * running state.
 */
package de.dalroTra.measure.scope.parts.trigger;

import de.dalroTra.core.signal.Signal;

public class AutoTrigger extends TriggerImpl {

	@Override
	public boolean isTrigger(Signal signal) {
		if (!isRunning()) {
			startRunning();
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected TriggerImpl checkSwitch2ExplicitTrigger(Signal signal) {
		if (signal.isTrigger()) {
			return new ExplicitTrigger().transferRunning(this);
		} else {
			return this;
		}
	}

}
