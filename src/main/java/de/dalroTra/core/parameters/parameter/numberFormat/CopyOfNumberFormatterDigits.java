/*
 * Static helper that rounds a double to a total number of digits, pads it with trailing zeros up
 * to that count and writes it with a comma as decimal separator; e.g. getDisplayValueStr(2.5, 4)
 * keeps 2.5, pads "2.5" to "2.500" and returns "2,500".
 */
package de.dalroTra.core.parameters.parameter.numberFormat;

public class CopyOfNumberFormatterDigits {
    private static char fractionSeparator = ',';

    public static String getDisplayValueStr(double displayValue, int digits) {
        return getDisplayValueStr(displayValue, digits, "");
    }

    public static String getDisplayValueStr(double value, int digits, String plus) {
        double trimedVal = trimValue(value, digits);
        String display = trimDisplayValueStr(trimedVal, digits, plus);
        display = setFractionseparator(display);
        return display;
    }

    private static String setFractionseparator(String display) {
        return display.replace('.', fractionSeparator);
    }

    /**
     * Fraction digits are the requested digits minus the integer digits of |value|; e.g. 3.14159
     * with 4 digits keeps 3 places: round(3141.59) / 1000 = 3.142.
     */
    private static double trimValue(double value, int digits) {
        int fractionDigits = digits - getIntegerDigits(Math.abs(value));
        double factor = Math.pow(10, fractionDigits);
        double trimedVal = Math.round(value * factor) / factor;
        return trimedVal;
    }

    public static String trimDisplayValueStr(double trimedVal, int digits, String plus) {
        String display = String.valueOf(trimedVal);
        // Counts characters without the point and without a leading minus.
        int displayDigits = display.length() - (display.startsWith("-") ? 2 : 1);
        int missingLength = digits - displayDigits;
        if (!display.startsWith("-")) {
            display = plus + display;
        }
        for (; missingLength > 0; missingLength--) {
            display += "0";
        }
        return display;
    }

    public static int getIntegerDigits(double value) {
        return String.valueOf(Math.round(Math.floor(value))).length();
    }
}
