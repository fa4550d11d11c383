package de.dalroTra.launch.appletSwitch;

import de.dalroTra.RunWiring;
import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.PreferencesSetupParameters;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.MultiAppletAdapter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter.OsciTimeDivDefaultSetter;
import de.dalroTra.window.main.menu.MultiAppletMenuCreator;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

import java.awt.Graphics;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a fresh instance of the displayed wiring's class so the simulation can be rebuilt by
 * restart(). Applet parameters are still read from and written to the displayed instance.
 */
public class MultiApplet implements AppletSwitch {

	/* multi-applet wiring as applet (browser-view) */
	private RunWiring originalWiringInBrowserDisplayed;

	/* used for display/work */
	private RunWiring wiring;

	/**
	 * Static, so setup, settings and preferences outlive each rebuilt wiring instance.
	 */
	private static SetupParameters simulationSetupParameters = new SetupParameters();

	/* select setups by class name */
	private static Map<String, SelectSetup<?>> selectSetups = new LinkedHashMap<>();

	private static Parameters simulationSettings = new Parameters();

	private static Parameters preferences = new Parameters();

	public MultiApplet(MultiAppletAdapter wiring) {
		this.originalWiringInBrowserDisplayed = ((RunWiring) wiring);
	}

	@Override
	public void init() {
		init2();
	}

	private void init2() {
		createNewWiringInstance();
		// The displayed wiring gets the mouse, but the events are routed to the working copy.
		originalWiringInBrowserDisplayed.enableMouse(wiring);
	}

	@Override
	public String getAppletParameter(String name) {
		return originalWiringInBrowserDisplayed.getParameter(name);
	}

	@Override
	public void setTestAppletParameters(Hashtable<String, String> appletParameters) {
		originalWiringInBrowserDisplayed.setAppletParameters(appletParameters);
	}

	private void createNewWiringInstance() {
		wiring = cloneRunWiring(originalWiringInBrowserDisplayed);
		// The copy must know this switch, and change config must be registered, before initImpl()
		// runs.
		wiring.setAppletSwitch(this);
		wiring.setMeasureAttributeLines();
		initChangeConfig();
		wiring.initImpl();

		new MultiAppletMenuCreator(wiring.wiringStarter.getMainWindow(), this).addMenuItems();
	}

	public static void initChangeConfig() {
		PreferencesSetupParameters.INSTANCE.addPreferencesSetup("setup", simulationSetupParameters);
		PreferencesSetupParameters.INSTANCE.addPreferencesSetup("settings", simulationSettings);
		PreferencesSetupParameters.INSTANCE.addPreferencesSetup("preferences", preferences);

		// Initial user-change parameters are applied only on a first build, never inside
		// restart().
		if (!restartOngoing) {
			simulationSetupParameters.setInitialParametersForUserChanges();
		}
	}

	/* creates a new instance of the same wiring class */
	public static RunWiring cloneRunWiring(RunWiring originalWiringInBrowserDisplayed) {
		// Builds a new instance from the class name, not from the object itself, so none of the
		// original's state carries over.
		return ApplicationStarter.createRunWiring(originalWiringInBrowserDisplayed.getClass().getName());
	}

	public static Parameters getSimulationSetupParameters() {
		return simulationSetupParameters;
	}

	public static void addSelectSetup(SelectSetup<?> selectSetup) {
		// Keyed by class name, so a second setup of the same class replaces the first.
		selectSetups.put(selectSetup.getClass().getName(), selectSetup);
	}

	public static Parameters getSimulationSettings() {
		return simulationSettings;
	}

	public static Parameters getPreferences() {
		return preferences;
	}

	private static void renewSelectSetups() {
		for (SelectSetup<?> selectSetup : selectSetups.values()) {
			selectSetup.renewInstances();
		}
	}

	/**
	 * True only while restart() is running.
	 */
	private static boolean restartOngoing = false;
	
	/**
	 * Rebuilds the wiring; the changes the user made in the running one are applied to the new one.
	 */
	public void restart() {
		String userChanges = AllParametersSets.getAllUserChangedParameters();
		MeasureAttributeLines.clear();
		if (!userChanges.isEmpty())
			MeasureAttributeLines.addLines(userChanges);
		rebuild();
	}

	/**
	 * Rebuilds the wiring with the MeasureAttributeLines just loaded instead of the running one's
	 * changes. The setup lines are applied first, as on a first build; the user's changes of the
	 * shared setup, settings and preferences give way to them.
	 */
	public void restartWithLoadedLines() {
		simulationSetupParameters.resetUserHasChanged();
		simulationSettings.resetUserHasChanged();
		preferences.resetUserHasChanged();
		MeasureAttributeLines.processLines4Setup();
		rebuild();
	}

	private void rebuild() {
		restartOngoing = true;

		// Commit the displayed changes and resolve their dependencies before the old wiring is
		// destroyed.
		getSimulationSetupParameters().commitDisplayParameterChanges();

		getSimulationSetupParameters().parametersAndEachParameterProcessDependencies();
		originalWiringInBrowserDisplayed.destroy();

		renewSelectSetups();

		OsciTimeDivDefaultSetter.reset();
		
		// Builds and starts the new working copy with the committed parameters.
		init2();
		start();

		restartOngoing = false;
	}

	/**
	 * Before a paste starts another wiring, which is no restart of this one: the user's changes of
	 * the shared setup (also in its display copy, which a restart commits) give way to the values
	 * the next wiring sets.
	 */
	public void destroyCurrentWiring() {
		originalWiringInBrowserDisplayed.destroy();
		simulationSetupParameters.resetUserHasChanged();
		simulationSetupParameters.resetDisplayParameters();
	}

	@Override
	public void start() {
		wiring.startImpl();
	}

	@Override
	public void stop() {
		wiring.stopImpl();
	}

	@Override
	public void destroy() {
		wiring.destroyImpl();
	}

	@Override
	public void paint(Graphics g) {
		wiring.paintImpl(g);
	}

}
