package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;

/**
 * Clients use this factory to create a new PropertyWindow without
 * having to know about PropertyWindow information.
 */
public class PropertyWindowFactory {

	public PropertyWindow create(String title, MainWindow mainWindow, PropertyController propertyController) {
		// Passes no explicit location, so the window opens at the stored location or wherever the
		// locator places it.
		return new PropertyWindow(title, mainWindow, propertyController, null);
	}

}
