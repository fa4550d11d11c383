/*
 * A numeric parameter stored as a double in its base unit; every setValue variant writes the
 * double field through setDoubleValue, which also re-trims the unit prefix.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrFactory;
import de.dalroTra.core.window.property.propertyWindow.Text2Double;

public class DoubleParameter extends Parameter implements Cloneable {

	public DoubleParameter(String name, String baseUnit, double value) {
		super(name, baseUnit);
		value(value);
		// The scroll range is chosen from the base unit and the initial value.
		minMaxIncr = MinMaxIncrFactory.getScrollbarValue(baseUnit, value);
	}

	public DoubleParameter(String name, String baseUnit, double value, MinMaxIncr minMaxIncr) {
		this(name, baseUnit, value);
		this.minMaxIncr = minMaxIncr;
		// A scroll position of -1 for the initial value in the given range is treated as an
		// illegal value and thrown.
		if (minMaxIncr.getIntValue(value) == -1)
			throw new IllegalParameterValueException(getName() + "  = " + value);
	}

	/* Set value in base unit.*/
	
	@Override
	public void setValue(double value) {
		setDoubleValue(value);
	}
	
	@Override
	public void setValue(int value) {
		setDoubleValue(value);
	}
	
	@Override
	public void setValue(String value) {
		setDoubleValue(Text2Double.getDouble(value));
	}
	
	/* Get value in base unit.*/
	
	@Override
	public double getValue() {
		return getDoubleValue();
	}
	
	@Override
	public String stringValue() {
		// The display value is followed by the unit's prefix, without the base unit.
		return getDisplayValueStr() + getUnit().getPrefix();
	}
}
