/*
 * Formats a double by rounding it to a total digit count, prefixing non-negative results with a
 * given sign string, padding trailing zeros up to that count and swapping the decimal point for a
 * configurable separator. getMissingLength is the one protected step, so a subclass can override
 * it to change the padding. The separator is static, so setDecimalSeparator affects every
 * instance, including the subclass INSTANCE.
 */
package de.dalroTra.core.parameters.parameter.numberFormat;

import de.dalroTra.core.parameters.parameter.DoubleParameter;

public class NumberFormatterFixedDigits {
    private static char decimalSeparator = '.';
    public static NumberFormatterFixedDigits INSTANCE = new NumberFormatterFixedDigits();

    public static void main(String[] args) {
        // Traced: 0 integer digits leave 6 fraction digits, round(50.1187...) / 1e6 gives 5.0E-5,
        // and because String.valueOf uses E notation here the output is "5.0E-5".
        double value = 50.11871111e-6;
        String displayResult = NumberFormatterMaxDigits.INSTANCE.getDisplayValueStr(value, 7);
        System.out.println(displayResult);

        DoubleParameter param = new DoubleParameter("Value:","",value);
        System.out.println(param.toString());

    }

    public String getDisplayValueStr(double displayValue, int digits) {
        return getDisplayValueStr(displayValue, digits, "");
    }

    public String getDisplayValueStr(double value, int digits, String plus) {
        double trimedVal = trimValue(value, digits);
        String display = trimDisplayValueStr(trimedVal, digits, plus);
        return applyDecimalSeparator(display);
    }

    private double trimValue(double value, int digits) {
        int fractionDigits = digits - getIntegerDigits(value);
        double factor = Math.pow(10, fractionDigits);
        double trimedVal = Math.round(value * factor) / factor;
        return trimedVal;
    }

    /**
     * The missing length is measured before the sign prefix is added, so plus does not count
     * toward the digits; e.g. 2.5 with 4 digits and "+" gives "+2.500".
     */
    public String trimDisplayValueStr(double trimedVal, int digits, String plus) {
        String display = String.valueOf(trimedVal);
        int missingLength = getMissingLength(display, digits);
        display = addPlusSign(display, plus);
        return extendLength(display, missingLength);
    }

    private String addPlusSign(String display, String plus) {
        if (!display.startsWith("-")) {
            display = plus + display;
        }
        return display;
    }

    protected int getMissingLength(String display, int digits) {
        int displayDigits = display.length() - (display.startsWith("-") ? 2 : 1);
        int missingLength = digits - displayDigits;
        return missingLength;
    }

    private String extendLength(String display, int missingLength) {
        // E-notation strings are not padded, because zeros appended after the exponent would
        // change the value, as "1.0E-7" would become "1.0E-70".
        if (display.contains("E")) {return display;}
        for (; missingLength > 0; missingLength--) {
            display += "0";
        }
        return display;
    }

    private String applyDecimalSeparator(String display) {
        return display.replace('.', decimalSeparator);
    }

    public static void setDecimalSeparator(char decimalSeparator) {
        NumberFormatterFixedDigits.decimalSeparator = decimalSeparator;
    }

    public static int getIntegerDigits(double value) {
        // The int cast saturates, so magnitudes of 2^31 or more count as 10 digits.
        int intValue = (int)Math.floor(Math.abs(value));
        return String.valueOf(intValue).length();
    }

}
