package de.dalroTra.core.config;

import de.dalroTra.core.layout.auto.layout.Layout;
import de.dalroTra.core.measure.base.AsynchronousMeasureFactory;
import de.dalroTra.core.measure.base.MeasureFactory;
import de.dalroTra.core.port.terminationInPort.SignalSynchronizer;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.core.window.locator.WindowLocator;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Core configuration of a wiring: main window, simulation and layout.
 * Wirings change it in configure(); the core reads it while the wiring is built and started.
 *
 * The top-level fields are public static and non-final, because the wiring editor sets them by
 * reflection (ConfigAdapter). Don't add other static fields: each declared field is looked up there.
 */
public class CoreConfigModel {

	public static Gui gui;
	public static Simu simu;
	/**
	 * Individual layout of the wiring; null means automatic layout.
	 */
	public static Layout layout;

	static {
		reset();
	}

	/**
	 * Restores the defaults. A restart builds the next wiring in the same JVM, so this is called at
	 * the start of each build, before configure().
	 */
	public static void reset() {
		gui = new Gui();
		simu = new Simu();
		layout = null;
	}

	public static class Gui {
		public String wiringName = "Wiring";
		public WindowLocator.Strategy meterWindowLocation = WindowLocator.Strategy.RIGHT_OF_MAINFRAME;
		public MainWindowConfig mainWindow = new MainWindowConfig();
	}

	/**
	 * Applied to the main window by CoreConfigPropagator; hide is read by WiringStarter.showMainFrame().
	 */
	public static class MainWindowConfig {
		public Dimension size = new Dimension(500, 300);
		public Point location = new Point(100, 0);
		public boolean hide = false;
	}

	public static class Simu {
		public double stepsPerSecond = 1e6;
		public boolean pause = false;
		/**
		 * Template: every TerminationInPort takes its own newInstance() of it.
		 */
		public SignalSynchronizer signalSynchronizer = new SingleQueueSignalSynchronizer(10);
		/**
		 * Used by every Parameters without a manual measure factory.
		 */
		public MeasureFactory measureFactory = new AsynchronousMeasureFactory();
	}
}
