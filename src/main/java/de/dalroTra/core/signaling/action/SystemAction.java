/*
 * Base for actions applied to one system at a time.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.abstractSystem.SystemImpl;

public abstract class SystemAction {
	public abstract void action(SystemImpl system);
}
