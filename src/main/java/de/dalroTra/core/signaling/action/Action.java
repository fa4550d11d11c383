package de.dalroTra.core.signaling.action;

import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * An action is applied to all <code>WiringComponent</code>. 
 */
public abstract class Action {

	/**
	 * AutolayoutActionSender.wiringComponentAction calls this once for each ordered system and
	 * then once for each ordered wire.
	 */
	public abstract void action(WiringComponentImpl wiringComponent);
}
