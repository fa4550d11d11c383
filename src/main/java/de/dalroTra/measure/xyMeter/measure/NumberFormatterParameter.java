/*
 * Turns a raw value into display form for a Parameter by dividing it by the unit factor and
 * formatting the result with the parameter's numberFormat.
 */
package de.dalroTra.measure.xyMeter.measure;

import de.dalroTra.core.parameters.parameter.Parameter;

public class NumberFormatterParameter {

	private Parameter paramter;

	public NumberFormatterParameter(Parameter paramter) {
		this.paramter=paramter;
	}

	public String getDisplayValueStr(double value){
		return paramter.numberFormat.toString(getDisplayValue(value));
	}

	public double getDisplayValue(double value) {
		return value / paramter.getUnitFaktor();
	}
}
