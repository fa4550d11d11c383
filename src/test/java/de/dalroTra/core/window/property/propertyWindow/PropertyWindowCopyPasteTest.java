package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.WiringRun;
import de.dalroTra.core.parameters.parameter.Parameter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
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

	private static PropertyWindow generatorWindow() throws InterruptedException {
		PropertyWindow[] found = new PropertyWindow[1];
		assertTrue(WiringRun.waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof PropertyWindow && window.isShowing()
						&& ((PropertyWindow) window).getTitle().startsWith("Signal Generator"))
					found[0] = (PropertyWindow) window;
			}
			return found[0] != null;
		}, 5000));
		return found[0];
	}

	/** Presses Ctrl and the key in the window, which must have the focus for its keys. */
	private static void pressCtrl(PropertyWindow window, int keyCode) throws Exception {
		EventQueue.invokeAndWait(() -> {
			window.toFront();
			window.requestFocus();
		});
		assertTrue(WiringRun.waitFor(window::isFocused, 5000), "window focused");
		EventQueue.invokeAndWait(() -> window.dispatchEvent(new KeyEvent(window, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	private static double amplitude() {
		return ((Parameter) WiringRun.system("Signal Generator").getMainParameters().searchParameter("amplitude"))
				.getDoubleValue();
	}

	@Test
	void copyThenPasteOfAParameterLineSetsTheValue() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		PropertyWindow window = generatorWindow();
		WiringRun.type(window, "Amplitude", "0.3");
		pressCtrl(window, KeyEvent.VK_C);
		String clipboard = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertTrue(clipboard.startsWith("*dalroTra-properties*\n"), clipboard);

		WiringRun.type(window, "Amplitude", "0.7");
		assertEquals(0.7, amplitude(), 1e-9);
		pressCtrl(window, KeyEvent.VK_V);
		assertEquals(0.3, amplitude(), 1e-9);
	}
}
