/*
 * Fixed 16-QAM table: a 4×4 grid on levels ±1 and ±3, listed row by row from the top row
 * (imaginary 3) down. Horizontal and vertical neighbours differ in one bit; for example, index 5
 * "0101" sits at (-1, 1).
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations;

public class Qam16Constellation extends ExplicitQamConstellation {

    private static final String[] BITS = {
            "0000", "0100", "1100", "1000",
            "0001", "0101", "1101", "1001",
            "0011", "0111", "1111", "1011",
            "0010", "0110", "1110", "1010"
    };

    private static final double[][] SYMBOLS = {
            {-3.0, 3.0}, {-1.0, 3.0}, {+1.0, 3.0}, {3.0, 3.0},
            {-3.0, 1.0}, {-1.0, 1.0}, {+1.0, 1.0}, {3.0, 1.0},
            {-3.0, -1.0}, {-1.0, -1.0}, {+1.0, -1.0}, {3.0, -1.0},
            {-3.0, -3.0}, {-1.0, -3.0}, {+1.0, -3.0}, {3.0, -3.0}
    };

    public Qam16Constellation() {
        init(BITS, SYMBOLS);
    }

}
