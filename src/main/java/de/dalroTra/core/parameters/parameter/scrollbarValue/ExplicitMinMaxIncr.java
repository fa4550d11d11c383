/*
 * Uses the given values, in order, as scrollbar steps. The range runs from the first to the last
 * value, and the increment is half the first gap, so a value is kept only if it exceeds the
 * previous kept one by more than a quarter of that gap.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public class ExplicitMinMaxIncr extends MapperMinMaxIncr implements MinMaxIncr {

    public ExplicitMinMaxIncr(double... values) {

        if (values.length < 2) {
            throw new IllegalArgumentException("values array must have at least 2 values.");
        }

        int2DoubleMapper = new Int2DoubleMapper(values[0], values[values.length-1], (values[1]-values[0])/2);
        fillScrollbarValueMapper(values);
    }

    private void fillScrollbarValueMapper(double[] values) {
        for (double value: values) {
            int2DoubleMapper.add(value);
        }
    }

}
