/*
 * Drives the main window and its property windows by key presses and synthetic AWT events and
 * checks their effect on a running wiring: pause and single step, Simulation Setup OK with a
 * restart, Save and Load of a user change, a preferences stroke width set, and a clipboard paste
 * of an app entry. LevelToSink takes its amplitude from the test's own setup value TestLevel when
 * its systems are created and counts the samples at its sink. The helpers click and select call
 * listeners directly on the event dispatch thread and wait for them.
 */
package de.dalroTra.core.window.main;

import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.window.main.menu.ClipboardPasteWiring;
import de.dalroTra.window.main.menu.MultiAppletMenuCreator;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainWindowMenuKeysTest {

	/** A sink that counts the samples reaching it. */
	public static class CountingSink extends Sink {
		/**
		 * volatile because a simulation thread increments it while the test thread polls it.
		 */
		volatile long count;

		@Override
		public void step(Signal sig) {
			count++;
		}
	}

	/** A setup value of this test only; the sine's amplitude is taken from it. */
	public static class TestLevel extends DoubleSetup {
		@Override
		protected DoubleParameter createParameter() {
			return new DoubleParameter("Test level", "V", 1d);
		}
	}

	/** A sine of the setup's amplitude into a counting sink. */
	public static class LevelToSink extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source sine;
		CountingSink sink = new CountingSink();

		@Override
		public void createSystems() {
			// Read in createSystems, so a new setup value shows only once the wiring is built
			// again.
			sine = new SignalGenerator().amplitude(new TestLevel().value()).frequency(1e3).samplingTime(1e-5);
		}

		@Override
		public Source connect() {
			connect(sine, sink);
			return sine;
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	private static void click(Container window, String label) throws Exception {
		for (Component component : window.getComponents()) {
			// Only the window's direct children are searched, unlike select below.
			if (component instanceof Button && label.equals(((Button) component).getLabel())) {
				Button button = (Button) component;
				// invokeAndWait runs the listeners on the AWT event thread and returns once they
				// finish, so the next line sees their effect.
				EventQueue.invokeAndWait(() -> {
					for (ActionListener listener : button.getActionListeners())
						listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
				});
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	void pauseAndStepAdvanceTheSimulationByExactlyOneStep() throws Exception {
		WiringRun.start(LevelToSink.class.getName(), "");
		CountingSink sink = WiringRun.facade(CountingSink.class);
		assertTrue(WiringRun.waitFor(() -> sink.count > 100, 10000));

		MainWindow mainWindow = WiringRun.focus(WiringRun.mainWindow());
		WiringRun.press(mainWindow, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_P);
		long count = -1;
		// Polls every 500 ms, at most ten times, until two reads in a row agree, so samples in
		// flight at the pause have arrived; paused is then the settled count.
		for (int i = 0; i < 10 && sink.count != count; i++) {
			count = sink.count;
			Thread.sleep(500);
		}
		long paused = count;
		assertEquals(paused, sink.count, "paused");

		WiringRun.press(mainWindow, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_T);
		assertTrue(WiringRun.waitFor(() -> sink.count > paused, 3000));
		// After the first new sample, a second of quiet shows the step added exactly one and the
		// simulation did not resume.
		Thread.sleep(1000);
		assertEquals(paused + 1, sink.count);
	}

	@Test
	void setupOkRestartsWithTheNewValue() throws Exception {
		WiringRun.start(LevelToSink.class.getName(), "");
		assertEquals(1, WiringRun.amplitude(), 1e-9);
		MainWindow before = WiringRun.focus(WiringRun.mainWindow());

		WiringRun.press(before, 0, KeyEvent.VK_F12);
		PropertyWindow setup = WiringRun.propertyWindow("Simulation Setup");
		WiringRun.type(setup, "Test level", "0.25");
		// OK restarts the wiring, so the new main window is awaited before the amplitude is
		// checked.
		click(setup, "OK");

		assertTrue(WiringRun.waitFor(() -> WiringRun.mainWindow() != before, 10000));
		assertEquals(0.25, WiringRun.amplitude(), 1e-9);
		// Sets the setup value back to 1, the amplitude this test asserts at its start.
		new TestLevel().getParameter().setValue("1");
	}

	@Test
	void saveThenLoadBringsAUserChangeBack(@TempDir Path home) throws Exception {
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			// No server answers there, so only its message dialog opens.
			WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "h=http://127.0.0.1:9/");
			PropertyWindow generator = WiringRun.propertyWindow("Signal Generator - Properties");
			WiringRun.type(generator, "Amplitude", "0.5");
			MainWindow mainWindow = WiringRun.focus(WiringRun.mainWindow());
			WiringRun.press(mainWindow, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S);
			// Save writes the user changes under the temporary user.home as name and value lines.
			assertTrue(Files.readString(home.resolve("dalroTra/myDalroTra/myDalroTraUserChangedParameters.txt"))
					.contains("amplitude 0.5"));

			WiringRun.type(generator, "Amplitude", "0.8");
			assertEquals(0.8, WiringRun.amplitude(), 1e-9);
			WiringRun.press(mainWindow, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_L);
			assertTrue(WiringRun.waitFor(() -> WiringRun.mainWindow() != mainWindow, 10000));
			// Load brings back the saved 0.5, not the typed 0.8, after rebuilding the main window.
			assertEquals(0.5, WiringRun.amplitude(), 1e-9);
		} finally {
			System.setProperty("user.home", userHome);
		}
	}

	@Test
	void anotherStrokeWidthSetLeavesTheBeamOfTheOneBefore() throws Exception {
		WiringRun.start(LevelToSink.class.getName(), "");
		WiringRun.press(WiringRun.focus(WiringRun.mainWindow()), 0, KeyEvent.VK_F10);
		PropertyWindow preferences = WiringRun.propertyWindow("Preferences");
		// Read before Bold is set, so after switching back to Fine the field must show the same
		// text again.
		String fineBeam = WiringRun.field(preferences, "XY-meter beam stroke").getText();
		select(preferences, "XY-meter stroke widths", "Bold");
		select(preferences, "XY-meter stroke widths", "Fine");
		assertEquals(fineBeam, WiringRun.field(preferences, "XY-meter beam stroke").getText());
	}

	private static void select(Container window, String name, String item) throws Exception {
		for (Component component : window.getComponents()) {
			// Recurses into nested containers to find the Choice by component name; every match is
			// selected.
			if (component instanceof Container && !(component instanceof Choice)) {
				select((Container) component, name, item);
			} else if (component instanceof Choice && name.equals(component.getName())) {
				Choice choice = (Choice) component;
				EventQueue.invokeAndWait(() -> {
					// Choice.select fires no item events, so the listeners are called by hand with
					// a SELECTED event.
					choice.select(item);
					for (ItemListener listener : choice.getItemListeners())
						listener.itemStateChanged(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
				});
			}
		}
	}

	@Test
	void pasteOfAnAppEntryWithoutItsQueryLineIsIgnored() {
		MultiAppletMenuCreator.StringPasteToClipboard("*dalroTra-app*\n" + LevelToSink.class.getName());
		// An app entry header followed only by a class name makes the paste return null.
		assertNull(ClipboardPasteWiring.main());
	}
}
