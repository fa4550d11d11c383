package de.dalroTra.core.config;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.wiring.WiringStarter;

/**
 * Applies the CoreConfigModel settings to the main window of a WiringStarter.
 */
public class CoreConfigPropagator {

	private WiringStarter wiringStarter;

	public void setWiringStarter(WiringStarter wiringStarter) {
		this.wiringStarter = wiringStarter;
	}

	/**
	 * Runs once the main window exists, before the wiring is registered: places the window, so the
	 * window locators start from its configured position.
	 */
	public void propagatePre() {
		setLocation(getMainWindow());
	}

	/**
	 * Runs after the components are added and before the window is shown. The hide flag is read
	 * when the window is shown (WiringStarter.showMainFrame()).
	 */
	public void propagateGuiMainWindow() {
		MainWindow mainWindow = getMainWindow();
		if (CoreConfigModel.gui.mainWindow.size != null)
			mainWindow.setSize(CoreConfigModel.gui.mainWindow.size);
		setLocation(mainWindow);
	}

	private void setLocation(MainWindow mainWindow) {
		if (CoreConfigModel.gui.mainWindow.location != null)
			mainWindow.setLocation(CoreConfigModel.gui.mainWindow.location);
	}

	private MainWindow getMainWindow() {
		return wiringStarter.getMainWindow();
	}
}
