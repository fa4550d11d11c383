/*
 * Parameter whose value lives in the int field; double inputs are truncated and strings are parsed
 * as decimal integers.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;

/**
 * set and get: Value is an integer. In base unit m, s, and so on.
 * 
 */
public class IntParameter extends Parameter {

	private IntParameter(String name) {
		super(name, "");
	}
	
	public IntParameter(String name, int value) {
		this(name);
		value(value);
		// Default scroll range is 0 to 1000 in steps of 1; three integer digits make the prefix
		// trim factor 10^(3-3) = 1.
		minMaxIncr =  new DynamicMinMaxIncr(0.0, 1000.0, 1.0);
		setMaximumIntegerDigits(3);
	}
	
	
	public IntParameter(String name, int value, MinMaxIncr minMaxIncr) {
		this(name, value);
		this.minMaxIncr = minMaxIncr;
	}
	
	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public IntParameter baseUnit(String baseUnit) {
		super.setBaseUnit(baseUnit);
		return this;
	}
	
	@Override
	public void setValue(double value) {
		// The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
		setIntValue((int)value);
	}
	
	@Override
	public void setValue(int value) {
		setIntValue(value);
	}
	
	@Override
	public void setValue(String value) {
		// A non-integer string such as "2.5" throws NumberFormatException.
		setValue(Integer.parseInt(value));
	}
	
	/* Get value in base unit.*/
	
	@Override
	public double getValue() {
		return getIntValue();
	}
	
	@Override
	public String getDisplayValueStr() {
		return IntDoubleParameter.getDisplayValueStr(getDisplayValue(), numberFormat.getDigits());
	}
	
	@Override
	public String stringValue() {
		return Integer.toString(getIntValue());
	}
}
