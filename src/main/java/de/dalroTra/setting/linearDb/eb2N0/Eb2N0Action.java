/*
 * Forwards every change of the property it listens to onto the controller's userChangedEb2N0
 * handler, without reading which property fired or its value.
 */
package de.dalroTra.setting.linearDb.eb2N0;

import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.property.system.ChangeListener;
import de.dalroTra.property.system.Property;

public class Eb2N0Action implements ChangeListener {
	private Eb2N0Controller eb2n0Controller;

	public Eb2N0Action(Eb2N0Controller eb2n0Controller) {
		this.eb2n0Controller = eb2n0Controller;
	}
	
	@Override
	public void propertyChanged(Property<?> property) {
		eb2n0Controller.userChangedEb2N0();
	}

}
