/*
 * Drives the manual complex input of the Ifft wiring through its AWT window as a user would. The
 * test finds the input and viewer windows, puts rows into the first text area on the event thread
 * and calls the Submit button's listeners. It then polls until the source's thread waits in
 * getInput again or the viewer shows the expected lines. waitingForInput reads that state from the
 * stack traces of all threads. WiringRun.stopAll ends the wiring after each test, so no window or
 * thread carries over into the next one.
 */
package de.dalroTra.system.source.complex.manualInput;

import de.dalroTra.WiringRun;
import de.dalroTra.measure.signalViewer.SignalViewerWindow;
import de.dalroTra.wiring.tools.Ifft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ManualInputTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/**
	 * In the IFFT calculator a malformed first row is refused with its message; typed rows then
	 * reach the IFFT, whose signal viewer lists the inverse transform of a pointer at bin 1.
	 */
	@Test
	void typedRowsReachTheIfftAndAMalformedRowShowsItsMessage() throws Exception {
		WiringRun.start(Ifft.class.getName(), "");
		ManualInputWindow input = window(ManualInputWindow.class);
		SignalViewerWindow viewer = window(SignalViewerWindow.class);

		// The first row is malformed, so the whole submission is refused and no row reaches the
		// IFFT.
		submit(input, "1,0x0 +0,000i\n 1,000 +0,000i\n");
		// The source's thread shows the message and lays the window out anew (pack); rows typed
		// before it waits for input again can deadlock with that layout.
		assertTrue(WiringRun.waitFor(() -> textAreas(input).size() == 2 && waitingForInput(), 5000), "error field shown");
		// The second text area is the error field, which only appears after a refusal.
		assertEquals("Check format!", textAreas(input).get(1).getText());

		// Only bin 1 holds 1, and over four rows the inverse transform is 1/4 e^(j 2 pi n / 4),
		// which gives 0.25, 0.25i, -0.25 and -0.25i. The row "0 0" must therefore be read as zero.
		submit(input, " 0,000 +0,000i\n 1,000 +0,000i\n0 0\n 0,000 +0,000i\n");
		List<String> expected = List.of("0.250 +0.000i", "0.000 +0.250i", "-0.250 +0.000i", "0.000 -0.250i");
		assertTrue(WiringRun.waitFor(() -> lines(viewer).equals(expected), 5000), "viewer shows " + lines(viewer));
		// A good submission empties the error field again.
		assertEquals("", textAreas(input).get(1).getText(), "error field cleared");
	}

	/** Submit pressed three times while the simulation is paused leaves the window answering. */
	@Test
	void submitPressedAgainWhilePausedDoesNotFreezeTheWindow() throws Exception {
		WiringRun.start(Ifft.class.getName(), "");
		ManualInputWindow input = window(ManualInputWindow.class);
		// Pausing before the source waits in getInput would test a different state.
		assertTrue(WiringRun.waitFor(ManualInputTest::waitingForInput, 5000), "waiting for input");
		WiringRun.mainWindow().getThreadManager().pause();
		boolean[] answered = new boolean[1];
		try {
			for (int i = 0; i < 3; i++)
				EventQueue.invokeLater(() -> press(input));
			// This runnable runs after the three presses, so the flag is set only if none of them
			// froze the event thread.
			EventQueue.invokeLater(() -> answered[0] = true);
			assertTrue(WiringRun.waitFor(() -> answered[0], 5000), "window answers");
		} finally {
			// Resuming in finally keeps a failed assertion from leaving the simulation paused for
			// stopAll; the wait lets the queued presses finish.
			WiringRun.mainWindow().getThreadManager().resume();
			WiringRun.waitFor(() -> answered[0], 5000);
		}
	}

	private static void submit(ManualInputWindow input, String rows) throws Exception {
		// invokeAndWait makes the text change and the press complete on the event thread before
		// the test polls.
		EventQueue.invokeAndWait(() -> {
			textAreas(input).get(0).setText(rows);
			press(input);
		});
	}

	private static void press(ManualInputWindow input) {
		Button submit = find(input, Button.class).get(0);
		// The listeners are called directly, so the press runs at once on the calling thread
		// rather than through the event queue.
		for (ActionListener listener : submit.getActionListeners())
			listener.actionPerformed(new ActionEvent(submit, ActionEvent.ACTION_PERFORMED, submit.getLabel()));
	}

	/** A thread waits in the window's getInput for the next rows. */
	private static boolean waitingForInput() {
		// True when some thread is WAITING with a ManualInputWindow.getInput frame anywhere on its
		// stack.
		return Thread.getAllStackTraces().entrySet().stream().anyMatch(thread -> thread.getKey().getState() == Thread.State.WAITING
				&& Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals(ManualInputWindow.class.getName())
						&& frame.getMethodName().equals("getInput")));
	}

	private static List<String> lines(SignalViewerWindow viewer) {
		List<String> lines = new ArrayList<>();
		// Trimming and dropping blank lines lets the comparison ignore padding and a trailing
		// newline.
		for (String line : textAreas(viewer).get(0).getText().split("\n"))
			if (!line.isBlank())
				lines.add(line.trim());
		return lines;
	}

	/**
	 * Polls for up to 10 s; if several windows of the type are showing, the last one in getWindows
	 * order is returned.
	 */
	private static <W extends Window> W window(Class<W> type) throws InterruptedException {
		Window[] found = new Window[1];
		assertTrue(WiringRun.waitFor(() -> {
			for (Window window : Window.getWindows())
				if (type.isInstance(window) && window.isShowing())
					found[0] = window;
			return found[0] != null;
		}, 10000), type.getSimpleName());
		return type.cast(found[0]);
	}

	private static List<TextArea> textAreas(Container container) {
		return find(container, TextArea.class);
	}

	private static <C extends Component> List<C> find(Container container, Class<C> type) {
		List<C> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			// A component of the wanted type is not searched further, so matches nested inside it
			// are not returned.
			if (type.isInstance(component))
				found.add(type.cast(component));
			else if (component instanceof Container)
				found.addAll(find((Container) component, type));
		}
		return found;
	}
}
