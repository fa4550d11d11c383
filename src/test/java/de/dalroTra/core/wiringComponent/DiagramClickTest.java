/*
 * Starts ScopeDemo, finds the block diagram symbol of wire y because the wire itself is among its
 * mouse listeners, and sends it a Ctrl left click to check which of the wire's measures gets a
 * meter.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.WiringRun;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.wire.WireImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class DiagramClickTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** Ctrl and a click on the symbol of a wire in the block diagram open its second measure only. */
	@Test
	void ctrlClickOnAWireOpensItsSecondMeasure() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		WireImpl wire = WiringRun.wire("y");
		Component symbol = Arrays.stream(WiringRun.mainWindow().getComponents())
				.filter(c -> Arrays.asList(c.getMouseListeners()).contains(wire)).findFirst().orElseThrow();
		// Dispatched on the event thread and awaited: one MOUSE_CLICKED at (5, 5) with the Ctrl
		// mask and a click count of 1.
		EventQueue.invokeAndWait(() -> symbol.dispatchEvent(new MouseEvent(symbol, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));

		List<Measure> measures = wire.getMeasures().getMeasureList().getMeasures();
		// The first measure keeps no meter and the second has one, so the click opened index 1
		// only.
		assertNull(((SynchronousMeasure) measures.get(0)).getMeter());
		assertNotNull(((SynchronousMeasure) measures.get(1)).getMeter());
	}
}
