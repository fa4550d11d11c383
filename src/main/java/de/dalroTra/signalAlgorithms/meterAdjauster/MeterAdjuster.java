package de.dalroTra.signalAlgorithms.meterAdjauster;

import de.dalroTra.core.util.Math2;

/**
 * Rounds values up to values that meters can be set to.
 */
public class MeterAdjuster {

    private static final double[] STEPS_1_2_5 = {1, 2, 5, 10};

    private MeterAdjuster() {
    }

    /**
     * @return the smallest power of ten not below value, e.g. 9.9e-8 gives 1e-7 and 3 gives 10.
     *         A value that is not positive gives 1, an infinite one is returned unchanged.
     */
    public static double getNext1Value(double value) {
        return getNextStep(value, new double[] {1, 10});
    }

    /**
     * @return the smallest value of the 1-2-5 series not below value, e.g. 0.3 gives 0.5 and 2 gives 2.
     *         A value that is not positive gives 1, an infinite one is returned unchanged.
     */
    public static double getNextAdjustableValue(double value) {
        return getNextStep(value, STEPS_1_2_5);
    }

    private static double getNextStep(double value, double[] steps) {
        // Systems ask before their sampling time is known (it is -1 then) or with a delay of 0:
        // the meter gets a valid value, which the measure adjusts once the signal is there.
        if (!(value > 0))
            return 1;
        if (Double.isInfinite(value))
            return value;
        double decade = Math.pow(10, Math.floor(Math.log10(value)));
        for (double step : steps) {
            if (Math2.lowerThanOrEqual(value, step * decade))
                return step * decade;
        }
        return 10 * decade;
    }
}
