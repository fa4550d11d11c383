/*
 * Base facade for systems that start themselves instead of reacting to input. The implementation
 * object is an OnConditionStartableSystemImpl. On each startStep it fetches the signal from this
 * facade's getSignal, passes it to interceptStep and then outputs it.
 */
package de.dalroTra.core.abstractSystem.mi;

import de.dalroTra.core.port.TerminationInPorts;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public abstract class OnConditionStartableSystem extends de.dalroTra.core.abstractSystem.System {

	public OnConditionStartableSystem() {
		super();
	}

	/**
	 * Sets the port counts on the implementation after super() has run. The implementation's
	 * allocInPorts then builds TerminationInPorts for the nIn inputs.
	 */
	public OnConditionStartableSystem(int nIn, int nOut) {
		super();
		getImplementation().setNinNout(nIn, nOut);
	}

	@Override
	public OnConditionStartableSystemImpl getImplementation() {
		return (OnConditionStartableSystemImpl) wiringComponent;
	}	

	@Override
	protected WiringComponentImpl createImplementation() {
		return new OnConditionStartableSystemImpl();
	}
	
	protected TerminationInPorts getTerminationInPorts() {
		return getImplementation().getTerminationInPorts();
	}

	/**
	 * The implementation's coldStart outputs this signal once and then clears it. A second
	 * coldStart therefore sends nothing unless a new signal is set.
	 */
	public void setColdStartSignal(Signal coldStartSignal) {
		getImplementation().setColdStartSignal(coldStartSignal);
	}

	/**
	 * Each start step emits the value returned here, so subclasses produce their output in this
	 * method.
	 */
	public abstract Signal getSignal();	

}
