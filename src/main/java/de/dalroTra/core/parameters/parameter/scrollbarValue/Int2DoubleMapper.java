/*
 * Keeps an ordered table from consecutive indexes starting at 0 to ascending doubles. A value is
 * accepted only if it lies within half an increment of [minValue, maxValue] and exceeds the
 * previously accepted value by more than half an increment. Builders fill the table through add,
 * may change the range with setMinMaxValues and call invert to mirror it to negatives, and lookups
 * map indexes to values and values back to indexes by linear search.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

import de.dalroTra.core.util.Math2;

import java.util.LinkedHashMap;
import java.util.Map;

public class Int2DoubleMapper {
    private Map<Integer, Double> int2Double;
    private int index;
    private double minValue;
    private double maxValue;
    private double  increment;
    private double lastValue;

    public Int2DoubleMapper(double minValue, double maxValue, double deltaValue) {
        index = 0;
        int2Double = new LinkedHashMap<>();
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = deltaValue;
        resetLastValue();
    }

    private void resetLastValue() {
        // Sentinel far below any expected value, so the first add passes the ascending check.
        this.lastValue = -1e99;
    }

    protected boolean add(double value) {
        if(isInRangeAndAscending(value)) {
            // Stores the next threshold rather than the value, which is what enforces the
            // half-increment spacing.
            lastValue = value + increment / 2;
            int2Double.put(index, value);
            index++;
            return true;
        }
        else{
            return false;
        }
    }

    private boolean isInRangeAndAscending(double value) {
        if (value > minValue - increment / 2 && value > lastValue && value < maxValue + increment / 2) {
            return true;
        }
        return false;
    }

    public double getValue(int intValue) {
        // Unboxing throws NullPointerException for an index outside 0 to size-1.
        return int2Double.get(intValue);
    }

    /**
     * Returns the first index whose value Math2 judges greater than or equal to the given one, and
     * 0 when every value is smaller.
     */
    public int getIntValue(double value) {
        int i = 0;
        for (Double item : int2Double.values()) {
            if (Math2.greaterThanOrEqual(item, value)) {return i;}
            i++;
        }
        return 0;
    }

    public int getMaxIntValue() {
        return int2Double.size();
    }

    public double validateValue(double inputValue) {
        if (inputValue > maxValue) {return maxValue;}
        if (inputValue < minValue) {return minValue;}
        return inputValue;
    }

    public void invert() {
        // The negative range must already be set, because minValue is added first. E.g. 1, 2, 3
        // with minValue -3 and increment 1 becomes -3, -2, -1, and the duplicate -3 is rejected.
        Double[] int2DoubleArray = toArray();

        clear();
        add(minValue);
        for(int i = int2DoubleArray.length - 1; i >= 0; i--) {
            add(-int2DoubleArray[i]);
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
        return int2Double.values().toArray(new Double[0]);
    }

    @Override public String toString() {
        String ret = "";
        for(Integer index : int2Double.keySet()) {
            ret += index + " -> " + int2Double.get(index).doubleValue() + ", ";
        }
        return ret;
    }


}
