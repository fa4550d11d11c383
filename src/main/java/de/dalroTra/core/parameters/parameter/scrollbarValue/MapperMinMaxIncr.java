/*
 * Implements MinMaxIncr by delegating to an Int2DoubleMapper that each subclass constructor must
 * assign. Integers run from 0 up to the mapper's size, exclusive.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public abstract class MapperMinMaxIncr implements MinMaxIncr {
    protected Int2DoubleMapper int2DoubleMapper;

    public double getValue(int intValue) {
        return int2DoubleMapper.getValue(intValue);
    }
    public int getIntValue(double value) {
        return int2DoubleMapper.getIntValue(value);
    }

    public int getMaxIntValue() {
        return int2DoubleMapper.getMaxIntValue();
    }

    @Override public int getMinIntValue() {return 0;}


    @Override
    public double validateValue(double inputValue) {
        return int2DoubleMapper.validateValue(inputValue);
    }
}
