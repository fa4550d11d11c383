/*
 * Creates a CombinedLinearDbSetting labelled "Eb/N0" and registers an Eb2N0Action on it, so each
 * change reaches the given controller.
 */
package de.dalroTra.setting.linearDb.eb2N0;

import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.setting.linearDb.CombinedLinearDbSetting;

public class Eb2N0LinearDbSetting extends CombinedLinearDbSetting {

	public Eb2N0LinearDbSetting(Eb2N0Controller eb2n0Controller) {
		super("Eb/N0");
		addListener(new Eb2N0Action(eb2n0Controller));
	}
	
}
