package de.dalroTra.core.parameters.parameter.numberFormat;

/**
 * NumberFormatter that does not pad numbers with trailing zeros.
 */
public class NumberFormatterMaxDigits extends NumberFormatterFixedDigits {
    public static NumberFormatterMaxDigits INSTANCE = new NumberFormatterMaxDigits();

    /**
     * With no missing length, extendLength appends nothing, while rounding to `digits` still
     * applies.
     */
    protected int getMissingLength(String display, int digits) {return 0;}
}
