/*
 * A despreader whose running sum starts as an analog zero instead of a digital one. The base class
 * calls this reset on construction and after each output.
 */
package de.dalroTra.wiring.cdma.despreader;

import de.dalroTra.core.signal.AnalogSignal;

/**
 * Despreader which sums analog signal values.
 */
public class AnalogDespreader extends Despreader {

	public AnalogDespreader(String name, int ratio, int stepOfSample) {
		super(name, ratio, stepOfSample);
		resetSum();
	}
	
	@Override
	protected void resetSum() {
		sum = new AnalogSignal(0.);
	}

}
