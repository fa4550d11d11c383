package de.dalroTra.wiring;

import de.dalroTra.WiringRun;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.system.source.complex.manualInput.ManualInputWindow;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Starts one wiring as a user would (class name and query, main window hidden), opens the first
 * measure of the first wire that has one, lets the simulation run for some seconds and prints one
 * line "VERDICT OK|FAIL class detail". Exceptions go to stderr, where WiringStartTest looks for them.
 */
public class WiringStart {

	private static final long RUN_MILLIS = 3000;

	public static void main(String[] args) throws Exception {
		String className = args[0];
		String query = args.length > 1 ? args[1] : "";
		long started = System.currentTimeMillis();
		String verdict;
		try {
			verdict = run(className, query, started);
		} catch (Throwable t) {
			t.printStackTrace();
			verdict = "FAIL start threw " + t;
		}
		System.out.println("VERDICT " + verdict.replaceFirst(" ", " " + className + " "));
		System.out.flush();
		System.err.flush();
		Runtime.getRuntime().halt(0);
	}

	private static String run(String className, String query, long started) throws Exception {
		WiringRun.start(className, query);
		List<SystemImpl> systems = List.copyOf(ConnectionsAnalysator.INSTANCE.getOrderedSystems());
		if (systems.isEmpty()) return "FAIL no systems";
		for (WireImpl wire : ConnectionsAnalysator.INSTANCE.getOrderedWires()) {
			wire.getMeasures().lasyCreateMeasures(wire);
			List<Measure> measures = wire.getMeasures().getMeasureList().getMeasures();
			if (measures.isEmpty()) continue;
			Measure first = measures.get(0);
			WiringRun.openMeter(wire, 0);
			AtomicLong samples = new AtomicLong();
			// Measures are plotted in list order, so a probe right after the first one sees what it
			// received.
			measures.add(1, probe((SynchronousMeasure) first, samples));
			// Wirings that start paused are stepped as the user would.
			if (CoreConfigModel.simu.pause) WiringRun.mainWindow().getThreadManager().orderSimulationSteps(10000);
			// A source that waits for typed samples gets its default text submitted, once.
			boolean[] submitted = { false };
			boolean received = WiringRun.waitFor(() -> {
				if (!submitted[0]) submitted[0] = submitTypedInput();
				return samples.get() > 0;
			}, 15000);
			Thread.sleep(Math.max(1000, started + RUN_MILLIS - System.currentTimeMillis()));
			String detail = "systems=" + systems.size() + " wire=" + wire.getName() + " measure="
					+ first.getClass().getSimpleName() + " samples=" + samples.get();
			return (received ? "OK " : "FAIL no signal at the first measure ") + detail;
		}
		Thread.sleep(Math.max(1000, started + RUN_MILLIS - System.currentTimeMillis()));
		return "FAIL no wire has a measure, systems=" + systems.size();
	}

	/** Presses "Submit" in an input window of ManualInputComplexSource, as the user would. */
	private static boolean submitTypedInput() {
		for (Window window : Window.getWindows()) {
			if (!(window instanceof ManualInputWindow) || !window.isShowing()) continue;
			for (Component component : window.getComponents()) {
				if (component instanceof Button && "Submit".equals(((Button) component).getLabel())) {
					EventQueue.invokeLater(() -> component.dispatchEvent(
							new ActionEvent(component, ActionEvent.ACTION_PERFORMED, "Submit")));
					return true;
				}
			}
		}
		return false;
	}

	/** Counts the samples plotted on the wire; everything else does nothing. */
	private static Measure probe(SynchronousMeasure first, AtomicLong samples) {
		return new SynchronousMeasure(first.getParameters(), first.getWiringComponent()) {
			@Override
			public void plotStep(Signal sig) {
				samples.incrementAndGet();
			}

			@Override
			public void activate() {
			}

			@Override
			public void autoshow() {
			}

			@Override
			public void position() {
			}

			@Override
			public void setSamplingTime(double ta) {
			}

			@Override
			public void processSignaling(SignalingMessage signal) {
			}
		};
	}
}
