/*
 * Checks copy and paste of parameter lines with Ctrl+C and Ctrl+V in property windows: a signal
 * generator's amplitude in ScopeDemo, and the Eb/N0 of the QPSK BER simulation settings, where the
 * pasted value must win over one typed after the copy.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.WiringRun;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PropertyWindowCopyPasteTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	@Test
	void copyThenPasteOfAParameterLineSetsTheValue() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		PropertyWindow window = WiringRun.propertyWindow("Signal Generator");
		WiringRun.type(window, "Amplitude", "0.3");
		WiringRun.press(WiringRun.focus(window), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C);
		String clipboard = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// Ctrl+C puts the window's parameters on the system clipboard as text under this header.
		assertTrue(clipboard.startsWith("*dalroTra-properties*\n"), clipboard);

		WiringRun.type(window, "Amplitude", "0.7");
		assertEquals(0.7, WiringRun.amplitude(), 1e-9);
		WiringRun.press(WiringRun.focus(window), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_V);
		// The paste replaces the typed 0.7 with the copied 0.3.
		assertEquals(0.3, WiringRun.amplitude(), 1e-9);
	}

	@Test
	void aLinePastedIntoTheSettingsRunsAgainAfterATypedValue() throws Exception {
		WiringRun.start("de.dalroTra.wiring.wirelessCommunications.modulation.QpskBer", "");
		WiringRun.typeInSettings("Eb/N0_dB", "3.5");
		PropertyWindow settings = WiringRun.propertyWindow("Simulation Settings");
		WiringRun.press(WiringRun.focus(settings), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C);
		WiringRun.type(settings, "Eb/N0_dB", "9");
		WiringRun.press(WiringRun.focus(settings), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_V);

		// Eb = 1 V² · 1 us
		double n0 = WiringRun.facade(GaussianNoise.class).getMainParameters().getParameter("Noise power spectral density").getValue();
		// N0 = 1e-6 / 10^0.35 ≈ 4.47e-7 for the pasted 3.5 dB; the typed 9 dB would give about
		// 1.26e-7.
		assertEquals(1e-6 / Math.pow(10, 0.35), n0, 1e-10);
	}
}
