/*
 * Resolves a symbol position only for systems that have no symbols yet; a system that already has
 * symbols is left unchanged.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolPositionResolver;

public class SetSystemSymbolPositionAction extends SystemAction {

	public void action(SystemImpl system) {
		if (system.getSymbols().isEmpty()) {
			new SystemSymbolPositionResolver(system).resolvePosition();
		}
	}
}
