/*
 * Power-meter settings: a copy of the configured power meter when one exists, otherwise fresh
 * PowerMeterParameters.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.measure.power.PowerMeterParameters;

public class Power extends Params<Power, PowerMeterParameters>{

	public Power() {
		 if (ConfigModel.powerMeter != null)
			 copy(ConfigModel.powerMeter, this);
		 else
			 setParameters(new PowerMeterParameters());
	}

}
