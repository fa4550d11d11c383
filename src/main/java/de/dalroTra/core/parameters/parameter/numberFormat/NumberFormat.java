/*
 * Holds a maximum integer-digit count and a digit count. toString(double) formats with the shared
 * NumberFormatterMaxDigits instance using only the digit count, so the result is rounded but not
 * padded with zeros.
 */
package de.dalroTra.core.parameters.parameter.numberFormat;

public class NumberFormat {

    private int maximumIntegerDigits;
    private int digits;

    public NumberFormat(int maximumIntegerDigits, int digits) {
        this.maximumIntegerDigits = maximumIntegerDigits;
        this.digits = digits;
    }

    public int getMaximumIntegerDigits() {
        return maximumIntegerDigits;
    }

    public void setMaximumIntegerDigits(int maximumIntegerDigits) {
        this.maximumIntegerDigits = maximumIntegerDigits;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public String toString(double displayValue) {
        return NumberFormatterMaxDigits.INSTANCE.getDisplayValueStr(displayValue, digits);
    }
}
