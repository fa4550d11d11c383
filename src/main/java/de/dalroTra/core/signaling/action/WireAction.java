/*
 * Base for actions applied to one wire at a time.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.wire.WireImpl;

public abstract class WireAction {
	public abstract void action(WireImpl wire);
}
