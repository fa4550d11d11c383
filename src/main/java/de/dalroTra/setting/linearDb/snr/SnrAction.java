/*
 * Listener that calls the controller's userChangedSnr whenever the watched property changes; the
 * property argument is not inspected.
 */
package de.dalroTra.setting.linearDb.snr;

import de.dalroTra.controller.SnrController;
import de.dalroTra.property.system.ChangeListener;
import de.dalroTra.property.system.Property;

public class SnrAction implements ChangeListener {
	private SnrController snrController;

	public SnrAction(SnrController snrController) {
		this.snrController  = snrController;
	}
	
	@Override
	public void propertyChanged(Property<?> property) {
		snrController.userChangedSnr();
	}

}
