/*
 * Creates a CombinedLinearDbSetting labelled "SNR" and attaches an SnrAction so its changes reach
 * the given controller.
 */
package de.dalroTra.setting.linearDb.snr;

import de.dalroTra.controller.SnrController;
import de.dalroTra.setting.linearDb.CombinedLinearDbSetting;

public class SnrLinearDbSetting extends CombinedLinearDbSetting {

	public SnrLinearDbSetting(SnrController snrController) {
		super("SNR");
		addListener(new SnrAction(snrController));
	}

}
