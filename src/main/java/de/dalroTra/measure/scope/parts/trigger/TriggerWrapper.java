/*
 * Fronts a replaceable trigger mode: it starts in auto mode and, before each firing decision, lets
 * the current mode swap itself for an explicit one, so callers keep one Trigger object.
 */
package de.dalroTra.measure.scope.parts.trigger;

import de.dalroTra.core.signal.Signal;

public class TriggerWrapper implements Trigger {
	private TriggerImpl triggerImpl=new AutoTrigger();
	
	@Override
	public boolean isTrigger(Signal signal) {
		// The switch runs first, so a trigger-flagged signal is judged by ExplicitTrigger in the
		// same call.
		checkSwitch2ExplicitTrigger(signal);
		return triggerImpl.isTrigger(signal);
	}

	@Override
	public boolean isRunning() {
		return triggerImpl.isRunning();
	}

	@Override
	public void stopRunning() {
		triggerImpl.stopRunning();
	}

	@Override
	public void startRunning() {
		triggerImpl.startRunning();
	}

	
	private void checkSwitch2ExplicitTrigger(Signal signal) {
		triggerImpl= triggerImpl.checkSwitch2ExplicitTrigger(signal);
	}
}
