package de.dalroTra.core.parameters.parameter;

import java.awt.event.ActionEvent;

/**
 * An action that is not started by a button but runs by itself each time the meter of its
 * measure is activated (Parameters.activateMeter). Parameters keep these in their own map.
 */
public class AutoStartActionParameter extends ActionParameter {

	public AutoStartActionParameter(String name) {
		super(name);
	}

	/**
	 * Runs the handler like a button press would; without a handler nothing happens. Subclasses
	 * override this with their own action.
	 */
	public void action() {
		if (getHandler() != null)
			getHandler().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getName()));
	}
}
