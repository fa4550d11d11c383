/*
 * Numeric parameter base. It keeps the value in base unit, a Unit whose prefix is re-trimmed after
 * each value change, a number format, a scroll range and an optional Property handler. Values
 * arrive through privileged setValue, through updateValue from a prefixed display input, or
 * through value in constructors; subclasses decide whether the double or the int field holds them.
 * Reading goes back through getValue, divided by the prefix factor for display and mapped through
 * minMaxIncr for the scrollbar. When set, the handler receives dependency processing and value
 * updates.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormat;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.core.parameters.parameter.unit.Unit;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.Property;

public abstract class Parameter extends DetailLevelParameter {
	private double doubleValue;
	private int intValue;
	private Unit unit = new Unit();
	public NumberFormat numberFormat = new NumberFormat(2, 5);
	/**
	 * Shared with clones, since copy clones only the unit.
	 */
	public MinMaxIncr minMaxIncr; // in base unit!
	public Property<?> handler;
	
	public Parameter(String name, String baseUnit) {
		super(ParameterDetailLevel.GENERAL);
		this.name = name;
		setBaseUnit(baseUnit);
	}

	
	public void setBaseUnit(String baseUnit) {
		unit.setBaseUnit(baseUnit);
	}
	
	public String getUnitStr() {
		return unit.toString();
	}
	
	public Unit getUnit() {
		return unit;
	}
	
	public double getDoubleValue() {
		return doubleValue;
	}
	
	public int getIntValue() {
		return intValue;
	}
	
	public MinMaxIncr getMinMaxIncr() {
		return minMaxIncr;
	}
	
	public void slide(MinMaxIncr minMaxIncr) {
		this.minMaxIncr = minMaxIncr;
	}
	
	public void slide(int minValue, int maxValue) {
		slide(new DynamicMinMaxIncr(minValue, maxValue));
	}
	
	public double getUnitFaktor() {
		return unit.getPrefixFaktor();
	}
	
	protected void setDoubleValue(double value) {
		doubleValue = value;
		trim();
	}
	
	protected void setIntValue(int value) {
		intValue = value;
		trim();
	}

	// Use *only* at Constructor.
	public final Parameter value(double value) {
		// Passes INITIAL_CODE through checkChangeAllowed, so the write can be refused and the
		// stored privilege can change, as for any other actor.
		setValue(ChangePrivilege.INITIAL_CODE, value);
		return this;
	}

	// Use *only* at Constructor.
	public final Parameter value(int value) {
		setValue(ChangePrivilege.INITIAL_CODE, value);
		return this;
	}

/* Set value in base unit.*/
	
	/**
	 * Caller must test, if in range.
	 */
	protected abstract void setValue(double value);
	
	public abstract void setValue(int value);
	
	/**
	 * Returns whether the write happened; the int overload does the same check but returns
	 * nothing.
	 */
	public boolean setValue(ChangePrivilege actorPrivilege, double value) {
		if (checkChangeAllowed(actorPrivilege)) {
			setValue(value);
			return true;
		}
		return false;
	}
	
	public void setValue(ChangePrivilege actorPrivilege, int value) {
		if (checkChangeAllowed(actorPrivilege)) {
			setValue(value);
		}
	}
	
/* Get value in base unit.*/
	
	public abstract double getValue();
	
	/**
	 * @param inputValue must be in prefixed unit
	 */
	public void updateValue(double inputValue) {
		// The input is converted to base unit first and then passed through
		// minMaxIncr.validateValue; for example, input 5 with prefix factor 0.001 becomes 0.005.
		// The change is then marked as a user change without any privilege check.
		setValue(minMaxIncr.validateValue(unit.getPrefixFaktor() * inputValue));
		userChangedParameter();
	}
	
	public void userSetsValue(double value) {
		setValue(ChangePrivilege.CURRENT_USER_CHANGE, value);
	}
	
	@Override
	public void userChangedThisParameterProcessDependencies(Parameters parameters) {
		if (handler != null)
			handler.userChangedThisParameterProcessDependencies(parameters);
	}
	
	public double getAbsolute() {
		return Math.abs(getValue());
	}
	
	/**
	 * Return value to displays.: 
	 * in prefixed unit
	 */
	public double getDisplayValue() {
		// Inverse of updateValue: a base value of 0.005 with factor 0.001 displays as 5.
		return getValue() / getUnitFaktor();
	}
	
	public String getDisplayValueStr() {
		return numberFormat.toString(getDisplayValue());
	}
	
	/**
	 * @return Returns value for ScrollBar
	 */
	public int getScrollIntValue() {
		return getMinMaxIncr().getIntValue(getValue());
	}
	
	/**
	 * @param scrollValue value from scrollBar
	 */
	public double getValue(int scrollValue) {
		return getMinMaxIncr().getValue(scrollValue);
	}
	
	public void setMaximumIntegerDigits(int maximumIntegerDigits) {
		numberFormat.setMaximumIntegerDigits(maximumIntegerDigits);
		trim();
	}
	
	private void trim() {
		// The prefix is chosen from the absolute value, so negative values trim like positive
		// ones.
		unit.trim(getAbsolute(), getUnitPrefixFaktor());
	}
	
	private double getUnitPrefixFaktor() {
		// Three integer digits give factor 1, five give 100, and two give 0.1.
		return Math.pow(10, (numberFormat.getMaximumIntegerDigits() - 3));
	}
	
	public void setDisplayDigits(int digits) {
		numberFormat.setDigits(digits);
	}
	
	// clone:
	
	@Override
	public Parameter clone() {
		// super.clone shares the unit, so copy gives the clone its own; without that, trimming the
		// clone would change the original's prefix.
		Parameter clone = (Parameter) super.clone();
		copy(this, clone);
		return clone;
	}
	
	
	protected void copy(Parameter fromParameter, Parameter toParameter) {
		toParameter.unit = fromParameter.unit.clone();
		// The detail level provider stays shared.
		toParameter.detailLevel(fromParameter.getDetailLevelProvider());
	}
	
	public  void setHandler(Property<?> handler) {
		this.handler = handler;
	}
	
	public void setHandler(Parameter parameter) {
		handler = parameter.handler;
	}
	
	public void updateHandler(Parameters parameters) {
		if (handler != null) {
			// The handler is pointed at the given parameters before it refreshes its value.
			handler.params = parameters;
			handler.updateValue();
		}
	}
	
	public void updateHandlerValue() { 
		if (handler != null) {
			handler.updateValue();
		}
	}
	
	@Override
	public String toString() {
		return  getDisplayName() + ": " + getDisplayValueStr() + " " + getUnitStr();
	}
	
	public void processDependencies() {
		if (handler != null)
			handler.preProcessDependencies();
	}

	@Override
	public boolean equals(DetailLevelParameter para) {
		if (!(para instanceof Parameter))
			return false;
		// Compares the base-unit values with Math2.equals, not the display strings.
		return Math2.equals(getValue(), ((Parameter)para).getValue());
	}
}
