/*
 * Base for hooks called with a signal before a step, holding the wiring component they are
 * attached to.
 */
package de.dalroTra.core.wiringComponent.stepInterceptor;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.BaseWiringComponent;

public abstract class StepInterceptor {
	private BaseWiringComponent wc;

	public BaseWiringComponent getWc() {
		return wc;
	}

	public void setWc(BaseWiringComponent wc) {
		this.wc = wc;
	}

	abstract public void stepPre(Signal sig);
}
