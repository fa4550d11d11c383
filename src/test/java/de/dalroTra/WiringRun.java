package de.dalroTra;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.scope.Oscilloscope;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.BooleanSupplier;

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
		for (Component component : window.getComponents()) {
			if (component instanceof TextField && parameterName.equals(component.getName())) {
				enter((TextField) component, text);
				return;
			}
		}
		throw new AssertionError("no field " + parameterName);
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
