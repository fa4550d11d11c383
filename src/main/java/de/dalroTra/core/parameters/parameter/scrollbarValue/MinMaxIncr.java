/*
 * Converts between scrollbar integers and parameter doubles. The default increase and decrease
 * step one index from the given value's index and do not check the result against the min or max.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public interface MinMaxIncr {

    public double getValue(int intValue);
    public int getIntValue(double value);
    public int getMaxIntValue();
    public int getMinIntValue();

    default public int increaseValue(double value) {
        int intValue = getIntValue(value);
        return intValue + 1;
    }

    default public int decreaseValue(double value) {
        int intValue = getIntValue(value);
        return intValue - 1;
    }

    public double validateValue(double inputValue);

}
