/*
 * Configures the power meter measure with its type name, five steps per second and a 250×70 meter
 * window, and creates PowerMeter meters.
 */
package de.dalroTra.measure.power;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.Parameters;
import de.dalroTra.util.windowSize.Size;

public class PowerMeterParameters extends Parameters {

	private static final long serialVersionUID = 2111;

	public PowerMeterParameters() {
		setMeasureType("Power Meter");
		setStepsPerSecond(5);
		meterSize.setExplicitSize(new Size(250, 70));
	}

	@Override
	protected MeterI createMeter(Measure measure) {
		return new PowerMeter(measure);
	}





}
