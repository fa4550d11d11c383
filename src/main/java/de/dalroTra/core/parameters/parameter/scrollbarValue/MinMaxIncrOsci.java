/*
 * Maps scrollbar positions to values on a 1-2-5 ladder that starts at minValue, so every three
 * positions cover one decade. It also maps values back to positions, and validateValue clamps
 * input to [minValue, maxValue].
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

import de.dalroTra.core.util.Math2;

public class MinMaxIncrOsci implements MinMaxIncr {

	protected double minValue;
	protected double maxValue;
	protected double increment;
	
	public MinMaxIncrOsci(double min, double max) {
		minValue = min;
		maxValue = max;	
	}

	/**
	 * Moves to the next rung: with minValue 1, the value 20 is at position 4, so the result is
	 * getValue(5), which is 50.
	 */
	public double incrementValue(double value) {
		int intValue = getIntValue(value);
		return getValue(intValue+1);
    }
	
	// 1-2-5 steps per decade, starting at minValue
	@Override
	public double getValue(int intValue) {
		double base_10 = minValue;
		double value = base_10;
		// Integer division gives the decade, and the remainder picks the factor 1, 2 or 5. With
		// minValue 1, position 7 gives 10^2 times 2, which is 200. A negative position leaves a
		// negative remainder, so the method returns maxValue.
		double base_10Exp = intValue /3;
		int base_2 = intValue - (intValue /3)* 3;
		value =  value* Math.pow(10, base_10Exp);
		
		if ( base_2 == 0 ) {
			return value;
		} else if ( base_2 == 1 ) {
			return 2*value;
		} else if ( base_2 == 2 ) {
			return 5*value;
		}
		return maxValue;
	}

	@Override
	public int getIntValue(double value) {			
		// Scans up to 30 decades and returns the first rung at or above value, so values between
		// rungs round up. With minValue 1, the value 3 maps to position 2, which is 5. If no rung
		// is reached, it returns -1.
		for ( int i = 0; i < 30; i++ ) {
			if ( Math2.lowerThanOrEqual(value,  minValue * Math.pow(10, i)))
				return 0+i*3;
			if ( Math2.lowerThanOrEqual(value, 2*minValue * Math.pow(10, i)))	
				return 1+i*3;
			if ( Math2.lowerThanOrEqual(value, 5*minValue * Math.pow(10, i)))
				return 2+i*3;	
		}
		return -1;
	}

	@Override
	public int getMaxIntValue() {
		return getIntValue(maxValue) + 1;
	}
	
	@Override
	public int getMinIntValue() {
		return getIntValue(minValue);
	}

	@Override
	public double validateValue(double inputValue) {
		if (inputValue > maxValue)
			return maxValue;
		if (inputValue < minValue)
			return minValue;
		else 
			return inputValue;
	}

}
