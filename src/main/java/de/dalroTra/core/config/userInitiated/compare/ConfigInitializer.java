package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.wire.WireImpl;

/**
 * Takes the reference of the parameters of the running wiring and then applies the user changes
 * (MeasureAttributeLines) to them.
 */
public class ConfigInitializer {

	/**
	 * Called once per build, after the measures are created and before the meters are shown.
	 */
	public static void takeReference4UserChangesApplyUserChanges() {
		ConfigInitializer configInitializer = new ConfigInitializer();
		configInitializer.takeReference4UserChanges();
		configInitializer.applyUserChanges();
	}

	/**
	 * Registers every system and wire of the running wiring (the ones the layout analysed) in a new
	 * AllParametersSets.INSTANCE, in the analysator's order, so the ids are the same at each start.
	 */
	protected void takeReference4UserChanges() {
		AllParametersSets.resetINSTANCE();
		ConnectionsAnalysator connections = ConnectionsAnalysator.INSTANCE;
		for (SystemImpl system : connections.getOrderedSystems()) {
			AllParametersSets.INSTANCE.addWiringComponent(system);
		}
		for (WireImpl wire : connections.getOrderedWires()) {
			AllParametersSets.INSTANCE.addWiringComponent(wire);
		}
	}

	protected void applyUserChanges() {
		MeasureAttributeLines.processLines();
	}
}
