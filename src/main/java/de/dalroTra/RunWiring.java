package de.dalroTra;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.config.CoreConfigPropagator;
import de.dalroTra.core.config.userInitiated.compare.SetupConfigInitializer;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.wiring.Wiring;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.MultiAppletAdapter;
import de.dalroTra.launch.appletSwitch.AppletSwitch;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.launch.args.ApplicationStarterArguments;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.DefaultController;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.sequencer.SequencerFactory;
import de.dalroTra.sequencer.SequencerI;
import de.dalroTra.system.Source;
import de.dalroTra.window.main.menu.AppletAdaptorMenuCreator;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.Serializable;

/**
 * Base of every wiring. A wiring overrides the hooks it needs; initImpl() calls them in this order:
 * <ol>
 * <li>configure(): CoreConfigModel and ConfigModel settings (the main window is built after it)</li>
 * <li>beforeCreateSystems(), createSystems(), afterCreateSystems()</li>
 * <li>doAdaptations(): changes to the systems before they are connected</li>
 * <li>createWires(), connect(): returns the source the simulation starts from</li>
 * <li>adjustScope(), adjustSpectrum(), adjustPowerMeter(),
 * adjustImpulseResponseScopeTransferFunctionSpectrum() (may reuse scope and spectrum),
 * adjustMeasures()</li>
 * <li>label(), doWiringLayout()</li>
 * <li>the main window and the wiring are built and shown, then addEmptyCanvas()</li>
 * <li>control(sequencer): the controller of the simulation run, started with the wiring</li>
 * </ol>
 */
public abstract class RunWiring extends MultiAppletAdapter implements Wiring, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The switch whose launch parameter "p" is in the MeasureAttributeLines. A restart keeps the
	 * switch, so lines loaded in between are not overwritten.
	 */
	private static AppletSwitch measureAttributeLinesSwitch;

	public transient WiringStarter wiringStarter;

	private transient SequencerI sequencer;

	/*
	 * Hooks
	 */

	public void configure() {
	}

	public void beforeCreateSystems() {
	}

	public void createSystems() {
	}

	public void afterCreateSystems() {
	}

	/**
	 * Runs before createWires() and connect().
	 */
	public void doAdaptations() {
	}

	public void createWires() {
	}

	public void adjustScope() {
	}

	public void adjustSpectrum() {
	}

	public void adjustPowerMeter() {
	}

	/**
	 * Runs after adjustScope() and adjustSpectrum(), so it can reuse their scope and spectrum.
	 */
	public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
	}

	public void adjustMeasures() {
	}

	public void label() {
	}

	public void doWiringLayout() {
	}

	/**
	 * Runs before the user's setup changes are applied on a first build, i.e. before configure():
	 * creates every setup the wiring uses, so the changes find their parameters.
	 */
	protected void initialValuesAllUsedSetupParameters() {
	}

	/**
	 * Runs after the main window and the wiring are built and shown.
	 */
	public void addEmptyCanvas() {
	}

	/**
	 * Runs once the wiring is built; the returned controller's settings are stepped through when the
	 * wiring starts. The default has one setting and changes nothing.
	 *
	 * @param sequencer
	 *            timing of the settings (samples per setting, speed ...)
	 */
	protected Controller control(Sequencer sequencer) {
		return new DefaultController(startSource);
	}

	private transient Source startSource;

	/*
	 * Helpers for wirings
	 */

	/**
	 * Connects the systems in a chain: s[0] to s[1], s[1] to s[2] ...
	 */
	public static void connect(de.dalroTra.system.System... s) {
		for (int i = 0; i + 1 < s.length; i++) {
			s[i].connect(s[i + 1]);
		}
	}

	/**
	 * @throws IllegalArgumentException
	 *             if the parameter is not given
	 */
	public String getAppletParameter(String name) {
		String value = appletSwitch.getAppletParameter(name);
		if (value == null) {
			throw new IllegalArgumentException("No launch parameter " + name);
		}
		return value;
	}

	public double getAppletParameterDouble(String name) {
		return Double.parseDouble(getAppletParameter(name));
	}

	/**
	 * Restores the default look of the xy meters; width and axis label are kept.
	 */
	public void configureDefaultXyMeter() {
		ConfigModel.applyDefaultXyPresentation();
	}

	/**
	 * Presses the key in the main window, e.g. KeyEvent.VK_F11 opens the settings.
	 */
	public void sendKeyEvent(int keyCode) {
		MainWindow mainWindow = wiringStarter.getMainWindow();
		mainWindow.dispatchEvent(new KeyEvent(mainWindow, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
				keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Adds user-change lines ("parametersName key value key value ...", one per line) that are
	 * applied when the wiring is built.
	 */
	public void setParameters(String lines) {
		MeasureAttributeLines.addLines(lines);
	}

	/*
	 * Lifecycle, called by the AppletSwitch
	 */

	/**
	 * Takes the user changes from launch parameter "p", once per switch, and creates the setups
	 * they may apply to.
	 */
	public void setMeasureAttributeLines() {
		if (appletSwitch == measureAttributeLinesSwitch) {
			return;
		}
		measureAttributeLinesSwitch = appletSwitch;
		initialValuesAllUsedSetupParameters();
		MeasureAttributeLines.clear();
		String userChanges = appletSwitch.getAppletParameter("p");
		if (userChanges != null && !userChanges.isEmpty()) {
			MeasureAttributeLines.setLines(userChanges);
		}
	}

	/**
	 * Builds the wiring and shows it. The configuration models are reset first, since a restart
	 * builds the next wiring in the same JVM.
	 */
	public void initImpl() {
		ConfigModel.reset();
		CoreConfigModel.reset();
		takeMainWindowArguments();
		// Starts a fresh layout draft, which the wirings' own layout (doWiringLayout) fills.
		wiringStarter = new WiringStarter(new CoreConfigPropagator());

		configure();
		beforeCreateSystems();
		createSystems();
		afterCreateSystems();
		doAdaptations();
		createWires();
		startSource = connect();
		adjustScope();
		adjustSpectrum();
		adjustPowerMeter();
		adjustImpulseResponseScopeTransferFunctionSpectrum();
		adjustMeasures();
		label();
		doWiringLayout();

		wiringStarter.init();
		// Preferences (F10) and Settings (F11), before control() may press their keys.
		new AppletAdaptorMenuCreator(wiringStarter.getMainWindow()).addMenuItems();
		// Preferences and settings exist only now (the preferences were created anew), and the
		// wiring may have created setups after the setup changes were applied.
		SetupConfigInitializer.takeReferenceApplySetupUserChanges("preferences");
		SetupConfigInitializer.extendReference("setup");
		SetupConfigInitializer.extendReference("settings");
		SetupConfigInitializer.applySetupUserChanges("settings");
		wiringStarter.initWiring(startSource);
		addEmptyCanvas();

		// The controller reads sampling times, which are known once the wiring is initialised.
		Sequencer sequencerConfig = new Sequencer();
		sequencer = SequencerFactory.createSequencer(sequencerConfig, control(sequencerConfig),
				wiringStarter.getMainWindow().getThreadManager());
	}

	/**
	 * Position and hide flag from the start arguments; configure() may still change them.
	 */
	private void takeMainWindowArguments() {
		ApplicationStarterArguments arguments = ApplicationStarter.getArguments();
		CoreConfigModel.gui.mainWindow.location = new Point(arguments.getMainFrameLocation());
		CoreConfigModel.gui.mainWindow.hide = arguments.isHideMainFrame();
	}

	/**
	 * Starts the simulation threads, then the sequencer, which orders simulation time from them.
	 */
	public void startImpl() {
		wiringStarter.start();
		if (sequencer != null) {
			sequencer.start();
		}
	}

	public void stopImpl() {
		wiringStarter.stop();
	}

	/**
	 * Stops the threads and closes the main window, without ending the JVM.
	 */
	public void destroyImpl() {
		wiringStarter.destroy();
	}

	/**
	 * There is no applet area of its own: draws the wiring's name into the given graphics.
	 */
	public void paintImpl(Graphics g) {
		g.drawString(CoreConfigModel.gui.wiringName, 10, 20);
	}

	/**
	 * Without an applet panel no mouse events reach the displayed wiring; the working copy's main
	 * window and meters handle their own mouse events, so nothing needs to be routed.
	 */
	public void enableMouse(RunWiring target) {
	}

	/**
	 * Rebuilds and restarts the wiring through its MultiApplet.
	 */
	public void restart() {
		((MultiApplet) appletSwitch).restart();
	}

}
