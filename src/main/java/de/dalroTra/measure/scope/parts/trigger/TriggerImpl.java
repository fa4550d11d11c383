/*
 * Base for trigger modes holding the running flag; subclasses decide firing and replacement, and
 * transferRunning copies the flag so a replacement mode continues the current sweep state.
 */
package de.dalroTra.measure.scope.parts.trigger;

import de.dalroTra.core.signal.Signal;

public abstract class TriggerImpl implements Trigger {
	private boolean running;

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void stopRunning() {
		running=false;	
	}

	@Override
	public void startRunning() {
		running=true;	
	}

	protected TriggerImpl transferRunning(TriggerImpl triggerImpl){
		this.running=triggerImpl.isRunning();
		return this;
	}

	protected abstract TriggerImpl checkSwitch2ExplicitTrigger(Signal signal);
}
