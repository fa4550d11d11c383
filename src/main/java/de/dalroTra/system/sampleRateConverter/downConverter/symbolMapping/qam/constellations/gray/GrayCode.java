/*
 * Builds the reflected binary Gray code of a given width recursively. The code for n bits is the
 * (n-1)-bit code prefixed with 0, followed by the same code in reverse order prefixed with 1; for
 * example, width 2 gives 00, 01, 11, 10. Width 1 is the base case, and only widths of 1 or more
 * reach it.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.gray;

import de.dalroTra.core.util.Math2;

import java.util.Arrays;

public class GrayCode {
    private String[] codes;
    /**
     * Next free slot in codes; add fills the array in order.
     */
    private int position;

    private GrayCode(int bit) {
        codes = new String[Math2.powBaseTwo(bit)];
    }


    private void add(String code) {
        codes[position++] = code;
    }

    public String[] array() {
        return codes;
    }

    public static GrayCode createCode(int bit) {
        GrayCode code = new GrayCode(bit);
        if (bit == 1) {
            code.add("0");
            code.add("1");
        } else {
            GrayCode minorCode = createCode(bit - 1);
            code.add0(minorCode);
            code.add1(minorCode);
        }
        return code;
    }

    private void add0(GrayCode minorCode) {
        for (String codeWord : minorCode.array()) {
            add("0" + codeWord);
        }
    }

    private void add1(GrayCode minorCode) {
        // Walking the shorter code backwards keeps the step from the last 0-prefixed word to the
        // first 1-prefixed word at one bit.
        for (int i = minorCode.array().length - 1; i >= 0; i--) {
            String codeWord = minorCode.array()[i];
            add("1" + codeWord);
        }
    }

    @Override
    public String toString() {
        return "GrayCode [codes=" + Arrays.toString(codes) + ", position=" + position + "]";
    }


}
