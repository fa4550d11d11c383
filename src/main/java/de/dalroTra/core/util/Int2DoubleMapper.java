/*
 * Assigns indexes 0, 1, 2 ... to double values added in ascending order within a min-max window
 * widened by half the increment, and maps between index and value in both directions. The map
 * keeps insertion order, which getIntValue relies on to find the first value at or above a query.
 * invert rebuilds the table from the minimum followed by the negated old values in reverse order.
 */
package de.dalroTra.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps the int values 0...n to ascending double values.
 */
public class Int2DoubleMapper {
	private Map<Integer, Double> int2Double;
	private int index = 0;
	
	private double minValue;
	private double maxValue;

	private double increment;
	private double lastValue;
	
	public Int2DoubleMapper(double minValue, double maxValue, double deltaValue) {
		int2Double = new LinkedHashMap<Integer, Double>();
		this.minValue = minValue;
		this.maxValue = maxValue;
		increment = deltaValue;
		resetLastValue();
	}
	
	private void resetLastValue() {
		lastValue = -1e99;
	}
	
	protected boolean add(double value) {
		if (isInRangeAndAscending(value)) {
			// The next accepted value must exceed this one by more than half the increment: with
			// increment 1, after 2 a value of 2.4 is refused but 2.6 passes.
			lastValue = value + increment / 2;
			int2Double.put(index, value);
			index++;
			return true;
		}
		return false;
	}
	
	private boolean isInRangeAndAscending(double value) {
		if (value > minValue - increment/2 && value > lastValue && value < maxValue + increment/2)
			return true;
		return false;
	}

	
	public double getValue(int intValue) {
		return int2Double.get(intValue);
	}
	
	public int getIntValue(double value) {
		int i = 0;
		for (Double item : int2Double.values()) {
			if (Math2.greaterThanOrEqual(item, value))
				return i;
			i++;
		}
		// A value above every stored one also maps to index 0.
		return 0;
	}
	
	public int getMaxIntValue() {
		return int2Double.size();
	}	

	public double validateValue(double inputValue) {
		if (inputValue > maxValue)
			return maxValue;
		if (inputValue < minValue)
			return minValue;
		return inputValue;
	}
	
	public void invert() {
		Double[] int2DoubleArray = toArray();
		clear();
		add(minValue);
		for (int i = int2DoubleArray.length - 1; i >= 0; i--) {
			add(- int2DoubleArray[i]);
		}
	}

	private void clear() {
		int2Double.clear();
		resetLastValue();
		index = 0;
	}

	public void setMinMaxValues(double minValue, double maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
	
	private Double[] toArray() {
		return int2Double.values().toArray(new Double[] {});
	}
	
	@Override
	public String toString() {
		String ret = "";
		for(Integer index : int2Double.keySet()) {
			ret = ret + index + " -> " + int2Double.get(index) + ", ";
		}
		return ret;
	}

}
