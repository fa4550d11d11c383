/*
 * Defines the "Echo delay" parameter of a double-valued setup, measured in seconds and starting at
 * zero.
 */
package de.dalroTra.system.siso.channel.echo;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

public class EchoDelaySetup extends DoubleSetup {

	@Override
	protected DoubleParameter createParameter() {
		double defaultValue = 0;
		return new DoubleParameter("Echo delay", "s", defaultValue);
	}

}
