package de.dalroTra;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.scope.Oscilloscope;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.jupiter.api.function.Executable;

/**
 * Test helper: starts a wiring as a user would (ApplicationStarter, main window hidden), finds its
 * wires and systems, and closes it again without ending the JVM.
 */
public final class WiringRun {

	private WiringRun() {
	}

	public static void start(String className, String query) {
		ConnectionsAnalysator.INSTANCE = null;
		ApplicationStarter.main(new String[] { className, query, "hide" });
	}

	public static WireImpl wire(String label) {
		for (WireImpl wire : ConnectionsAnalysator.INSTANCE.getOrderedWires()) {
			if (wire.getName().startsWith(label)) return wire;
		}
		throw new AssertionError("no wire " + label);
	}

	public static SystemImpl system(String name) {
		for (SystemImpl system : ConnectionsAnalysator.INSTANCE.getOrderedSystems()) {
			if (system.getName().startsWith(name)) return system;
		}
		throw new AssertionError("no system " + name);
	}

	public static <T> T facade(Class<T> type) {
		for (SystemImpl system : ConnectionsAnalysator.INSTANCE.getOrderedSystems()) {
			if (type.isInstance(system.getFacade())) return type.cast(system.getFacade());
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The meter of the n-th measure of the wire, opened as a click would open it. */
	public static Object openMeter(WireImpl wire, int n) {
		wire.getMeasures().lasyCreateMeasures(wire);
		wire.getMeasures().activateMeasure(n);
		Measure measure = wire.getMeasures().getMeasureList().getMeasures().get(n);
		return ((SynchronousMeasure) measure).getMeter();
	}

	/** The samples of the scope's beam; the lock keeps the simulation thread from plotting meanwhile. */
	public static double[] beam(Oscilloscope scope) {
		synchronized (scope) {
			double[] beam = scope.copySignal();
			return beam == null ? new double[0] : beam;
		}
	}

	public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) return true;
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}

	/** What the action prints on standard output. */
	public static String printed(Executable action) throws Throwable {
		return capture(System.out, System::setOut, action);
	}

	/** What the action prints on standard error. */
	public static String errors(Executable action) throws Throwable {
		return capture(System.err, System::setErr, action);
	}

	private static String capture(PrintStream stream, Consumer<PrintStream> setStream, Executable action) throws Throwable {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		setStream.accept(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			action.execute();
		} finally {
			setStream.accept(stream);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** Types the text into the field and presses Enter, as a user does. */
	public static void enter(TextField field, String text) throws Exception {
		EventQueue.invokeAndWait(() -> {
			field.setText(text);
			for (ActionListener listener : field.getActionListeners())
				listener.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
		});
	}

	/** Types the text into the parameter's field of the window and presses Enter. */
	public static void type(Container window, String parameterName, String text) throws Exception {
		TextField field = field(window, parameterName);
		if (field == null) throw new AssertionError("no field " + parameterName);
		enter(field, text);
	}

	/** The text field of that name in the container or in a container inside it, or null. */
	public static TextField field(Container container, String name) {
		for (Component component : container.getComponents()) {
			if (component instanceof TextField && name.equals(component.getName())) return (TextField) component;
			if (component instanceof Container) {
				TextField field = field((Container) component, name);
				if (field != null) return field;
			}
		}
		return null;
	}

	/** The showing property window whose title starts with the text, waited for. */
	public static PropertyWindow propertyWindow(String title) throws InterruptedException {
		PropertyWindow[] found = new PropertyWindow[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof PropertyWindow && window.isShowing() && ((PropertyWindow) window).getTitle().startsWith(title))
					found[0] = (PropertyWindow) window;
			}
			return found[0] != null;
		}, 5000);
		if (found[0] == null) throw new AssertionError("no window " + title);
		return found[0];
	}

	/** The amplitude of the wiring's signal generator. */
	public static double amplitude() {
		return ((Parameter) system("Signal Generator").getMainParameters().searchParameter("amplitude")).getDoubleValue();
	}

	/** Shows the window and gives it the focus, which its keys need. */
	public static <W extends Window> W focus(W window) throws Exception {
		EventQueue.invokeAndWait(() -> {
			window.setVisible(true);
			window.toFront();
			window.requestFocus();
		});
		if (!waitFor(window::isFocused, 5000)) throw new AssertionError("window not focused");
		return window;
	}

	/** Presses the key in the window as the keyboard would. */
	public static void press(Component window, int modifiers, int keyCode) throws Exception {
		EventQueue.invokeAndWait(() -> window.dispatchEvent(
				new KeyEvent(window, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Chooses the item of the main window's menus whose label starts with the text. */
	public static void choose(MainWindow mainWindow, String label) throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < mainWindow.getMenuBar().getMenuCount(); i++) {
				Menu menu = mainWindow.getMenuBar().getMenu(i);
				for (int j = 0; j < menu.getItemCount(); j++) {
					MenuItem item = menu.getItem(j);
					if (!item.getLabel().startsWith(label)) continue;
					for (ActionListener listener : item.getActionListeners())
						listener.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
					return;
				}
			}
			throw new AssertionError("no menu item " + label);
		});
	}

	/** Opens Simulation > Settings and types the text into the setting's field, as a user would. */
	public static void typeInSettings(String name, String text) throws Exception {
		choose(mainWindow(), "Settings");
		TextField[] found = new TextField[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && (found[0] = field(window, name)) != null) return true;
			}
			return false;
		}, 5000);
		if (found[0] == null) throw new AssertionError("no setting " + name);
		enter(found[0], text);
	}

	/** The main window of the running wiring. */
	public static MainWindow mainWindow() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainWindow && !((MainWindow) frame).isInactive()) return (MainWindow) frame;
		}
		throw new AssertionError("no main window");
	}

	/** Stops every running wiring and closes its windows. */
	public static void stopAll() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainWindow && !((MainWindow) frame).isInactive()) {
				((MainWindow) frame).getRunWiring().destroy();
			}
		}
	}
}
