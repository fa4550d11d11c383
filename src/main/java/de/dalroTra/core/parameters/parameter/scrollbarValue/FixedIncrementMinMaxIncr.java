/*
 * Maps scrollbar integers linearly to multiples of the increment without a stored table, and
 * clamps input to [minValue, maxValue].
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public class FixedIncrementMinMaxIncr implements MinMaxIncr {
    private double minValue;
    private double maxValue;
    private double increment;

    public FixedIncrementMinMaxIncr(double minValue, double maxValue) {
        this(minValue, maxValue, 1);
    }

    public FixedIncrementMinMaxIncr(double minValue, double maxValue, double increment) {
        this.increment = increment;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    public double getValue(int intValue) {
        return intValue * increment;
    }

    @Override
    public int getIntValue(double value) {
        return (int)Math.round(value / increment);
    }

    /**
     * One past the integer for maxValue, so the bound is exclusive; e.g. 0 to 10 with increment
     * 0.5 gives 21, covering integers 0 to 20.
     */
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
        if (inputValue > maxValue) {return maxValue;}
        if (inputValue < minValue) {return minValue;}
        return inputValue;
    }
}
