package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterMaxDigits;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.core.util.Math2;

/**
 * Double values, which are on the scrollbar integer.
 * set and get: In base unit m, s, and so on.
 * 
 */
public class IntDoubleParameter extends DoubleParameter {

	public IntDoubleParameter(String name, String baseUnit, double value) {
		super(name, baseUnit, value);
	}
	public IntDoubleParameter(String name, String baseUnit, double value, MinMaxIncr minMaxIncr) {
		super(name, baseUnit, value, minMaxIncr);
	}
	
	@Override
	public String getDisplayValueStr() {
		// The value is in prefixed units with the configured number of digits.
		return getDisplayValueStr(getDisplayValue(), numberFormat.getDigits());
	}
	
	/**
	 * When Math2.isInteger accepts the value it prints with no decimals, e.g. 3.0 gives "3";
	 * otherwise the max-digits formatter is used.
	 */
	public static String getDisplayValueStr(double value, int digits) {
		if (Math2.isInteger(value))
			return String.valueOf(Math.round(value));
		return NumberFormatterMaxDigits.INSTANCE.getDisplayValueStr(value, digits);
	}
}
