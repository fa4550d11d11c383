/*
 * Builds a roughly logarithmic list of scrollbar values in an Int2DoubleMapper: 1 to 9 times the
 * increment, then 10 to 99 times the increment scaled by each power of ten. Zero and mirrored
 * negative values are added when the minimum allows them. The mapper drops values outside the
 * range or not rising, so the list ends near maxValue, which is appended when no step reached it.
 * All filling happens in the constructor.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public class DynamicMinMaxIncr extends MapperMinMaxIncr implements MinMaxIncr {

    protected double minValue;
    protected double maxValue;
    protected double increment;
    private double lastFilledValue;


    public DynamicMinMaxIncr(double minValue, double maxValue) {
        this(minValue, maxValue, 1);
    }

    public DynamicMinMaxIncr(double minValue, double maxValue, double increment) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.increment = increment;
        int2DoubleMapper = new Int2DoubleMapper(minValue, maxValue, increment);
        fillScrollbarValueMapper();
    }

    private void fillScrollbarValueMapper() {
        // Negatives are filled only when minValue is below -increment, and zero whenever minValue
        // is below increment. Positives always come last, so the list ascends.
        if (minValue < -increment) {
            fillNegativeValues();
            fillZeroValue();
        }
        else if (minValue < increment) {
            fillZeroValue();
        }
        fillPossitiveValues(maxValue);
    }

    /**
     * Fills the magnitudes up to -minValue as positives, restores the real range and lets invert
     * negate and reverse them; e.g. minValue -3 with increment 1 gives -3, -2, -1.
     */
    private void fillNegativeValues() {
        int2DoubleMapper.setMinMaxValues(0, -minValue);
        fillPossitiveValues(-minValue);
        int2DoubleMapper.setMinMaxValues(minValue, maxValue);
        int2DoubleMapper.invert();
    }

    private void fillZeroValue() {
        int2DoubleMapper.add(0);
    }

    private void fillPossitiveValues(double maxValue) {
        lastFilledValue = 0;
        fillInitialDecade();
        for(int decade = 0; decade <= getMaxDecade(maxValue); decade ++) {
            fillPositiveDecade(decade);
        }
        double lastDecadeValue = increment * Math.pow(10, getMaxDecade(maxValue)) * 100;
        int2DoubleMapper.add(lastDecadeValue);
        if (maxValue > lastFilledValue) {
            int2DoubleMapper.add(maxValue);
        }
    }

    private int getMaxDecade(double limit) {
        // E.g. limit 1450 with increment 1: log10(14.5) + 1 ≈ 2.16 rounds to 2, so decades 0 to 2
        // step through 10 to 99, 100 to 990 and 1000 upward. Decade 2 stops after 1400, and
        // fillPossitiveValues then appends 1450 itself.
        double maxDecade = Math.log10(limit / (100.0 * increment)) + 1;
        return (int)Math.round(maxDecade);
    }

    private void fillInitialDecade() {
        for (int i = 1; i < 10; i++) {
            double value = increment * i;
            if (int2DoubleMapper.add(value)) lastFilledValue = value;
        }
    }

    private void fillPositiveDecade(int decade) {
        for (int i = 10; i < 100; i++) {
            double value = increment * Math.pow(10, decade) * i;
            // The first value rejected above the minimum ends this decade.
            if(int2DoubleMapper.add(value)) lastFilledValue = value;
            else if (value > minValue) break;
        }
    }
}
