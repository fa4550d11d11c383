/*
 * Picks a scroll-value scale from the unit text: fixed scales from SpecificMinMaxIncrFactory for
 * the matched units, or otherwise a DynamicMinMaxIncr sized from the current value.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public class MinMaxIncrFactory {
    private static SpecificMinMaxIncrFactory amplitudeScrollbarValue = new SpecificMinMaxIncrFactory(0, 10000, 1e-10);
    public static SpecificMinMaxIncrFactory frequencyScrollbarValues = new SpecificMinMaxIncrFactory(0, 2e10, 1e-1);
    public static SpecificMinMaxIncrFactory startFrequencyScrollbarValues = new SpecificMinMaxIncrFactory(-2e10, 2e10, 1e-1);
    private static SpecificMinMaxIncrFactory timeScrollbarValue = new SpecificMinMaxIncrFactory(0, 100, 1e-12);
    private static SpecificMinMaxIncrFactory dbScrollbarValue = new SpecificMinMaxIncrFactory(-200, 200, 1e-1);
    private static SpecificMinMaxIncrFactory phaseScrollbarValue = new SpecificMinMaxIncrFactory(0, 360, 1);


    public static DynamicMinMaxIncr getScrollbarValue(String baseUnit, double value) {
        // Checks run in order, so "dBV/Hz" gets the decibel scale before the /Hz check is reached,
        // while "V/Hz" gets the amplitude one. A null unit becomes empty and falls through to the
        // default.
        if (baseUnit == null) {baseUnit = "";}
        if ("Hz".equalsIgnoreCase(baseUnit)) {
            return frequencyScrollbarValues.getScrollbarValues();
        }
        if ("s".equalsIgnoreCase(baseUnit)) {
            return timeScrollbarValue.getScrollbarValues();
        }
        if ("dB".equalsIgnoreCase(baseUnit) || baseUnit.startsWith("dB")) {
            return dbScrollbarValue.getScrollbarValues();
        }
        if (baseUnit.contains("degree") || baseUnit.contains("Degree") || baseUnit.contains("\uFFFD")) {
            return phaseScrollbarValue.getScrollbarValues();
        }
        if ("V".equals(baseUnit) || baseUnit.contains("/Hz")) {
            return amplitudeScrollbarValue.getScrollbarValues();
        }
        if ("V\u00B2".equals(baseUnit)) {
            return amplitudeScrollbarValue.getScrollbarValues();
        }
        return createDefaultScrollbarValue(value);

    }

    /**
     * For value 7 the base is about 10, giving 0 to about 1000 in steps of about 0.1. A negative
     * value gets a minimum of minus that maximum.
     */
    public static DynamicMinMaxIncr createDefaultScrollbarValue(double value) {
        double base = getBase(value);
        double min = value < 0 ? -base * 100 : 0;
        DynamicMinMaxIncr scrollbarValue = new DynamicMinMaxIncr(min, base*100, base / 100);
        return scrollbarValue;
    }

    private static double getBase(double value) {
        // Zero, tiny and negative values are replaced by 50, so every negative value gets a base
        // of about 10. The loop raises base by powers of ten until 5 * base reaches the value, so
        // 3 gives about 1 and 7 gives about 10.
        if(value < 1e-99) value = 50;
        double base = 1e-15;
        for(; value > 5 * base; base *= 10) ;
        return base;
    }

}
