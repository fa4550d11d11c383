/*
 * Linear partner setting: a unitless parameter with default 1.0 whose slider spans 0 to 1000000.
 */
package de.dalroTra.setting.linearDb.internal;

import de.dalroTra.core.parameters.parameter.DoubleParameter;

public class LinearSetting extends LinearDbSetting {

	@Override
	protected DoubleParameter createParameter() {
		DoubleParameter snr = new DoubleParameter(name, "", 1.0);
		snr.slide(0, 1000000);
		return snr;
	}
	
}
