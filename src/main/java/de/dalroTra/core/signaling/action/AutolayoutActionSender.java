/*
 * Lays out the wiring graphically. The constructor analyses connections and paths starting from
 * the start systems. autolayout runs a Layouter, then gives positions to systems and wire symbols
 * to wires, all in the order the connection analyser returns. wiringComponentAction applies any
 * Action to all ordered systems first and to all ordered wires after them.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.layout.auto.layout.Layouter;
import de.dalroTra.core.layout.auto.wiring.PathsAnalysator;
import de.dalroTra.core.wire.WireImpl;

import java.util.Set;

public class AutolayoutActionSender {

	private final ConnectionsAnalysator actionMessages;

	public AutolayoutActionSender(Set<StartableSystem> startSystems) {		
		this.actionMessages = new ConnectionsAnalysator(startSystems);
		// Built only for what its constructor does; the instance is not kept.
		new PathsAnalysator(startSystems);
	}

	public void autolayout() {
		new Layouter();
		
		// Systems are handled before wires.
		systemsAction(new SetSystemSymbolPositionAction());
		wireAction(new SetWireSymbol());
	}

	private void systemsAction(SetSystemSymbolPositionAction systemAction) {

		for (SystemImpl system : actionMessages.getOrderedSystems()) {
			systemAction.action(system);			
		}
	}

	private void wireAction(WireAction wireAction) {
		
		for (WireImpl wire : actionMessages.getOrderedWires()) {
			wireAction.action(wire);
		}
	}
	
	public void wiringComponentAction(Action action) {

		for (SystemImpl system : actionMessages.getOrderedSystems()) {
			action.action(system);
		}

		for (WireImpl wire : actionMessages.getOrderedWires()) {
			action.action(wire);
		}
	}
}
