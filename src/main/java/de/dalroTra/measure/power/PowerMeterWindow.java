/*
 * Shows one double labelled Power in V², starting at 0. PowerMeter casts its window to this type
 * and passes the averaged power after each bulk.
 */
package de.dalroTra.measure.power;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;

public class PowerMeterWindow extends DoubleValueMeterWindow {

	private static final long serialVersionUID = 6762418282694402069L;

	public PowerMeterWindow(MeterI meter) {
		super(meter, getDisplayParameter());
	}
	
	private static DoubleParameter getDisplayParameter() {
		return new DoubleParameter("Power:", "V²", 0);
	}

}
