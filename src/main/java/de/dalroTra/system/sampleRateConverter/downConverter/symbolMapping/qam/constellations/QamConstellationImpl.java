/*
 * Generates a square Gray-labelled QAM constellation for a given bit width. The generated tables
 * reach the parent through the loadBitsSymbols hook, so they are built only on first use. Its own
 * sequence field supplies only the sizes M and sqrt M and the toString text, not the points.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.gray.GrayCode;

/**
 * Create a square constellation for m = 4^k
 */
public class QamConstellationImpl extends ExplicitQamConstellation {

    private ConstellationSequence constellation;

    public QamConstellationImpl(int bitsPerSymbol) {
        this.constellation = new ConstellationSequence(bitsPerSymbol);
    }

    @Override
    protected void loadBitsSymbols() {
        // Runs inside the parent's lazy build, before the parent reads the tables.
        init(getBits(), getSymbols());
    }

    private String[] getBits() {
        GrayCode code = GrayCode.createCode(constellation.getBitsPerSymbol());
        String[] bits = new String[constellation.getM()];
        int rows = constellation.getSqrtM();
        // Rows are handled in pairs: the loop step and the extra increment below together advance
        // row by two.
        for (int row = 0; row < rows; row += 1) {
            for (int column = 0; column < rows; column++) {
                int i = rows * row + column;
                bits[i] = code.array()[i];
            }
            row += 1;
            // every second row is filled in reverse order
            for (int column = 0; column < rows; column++) {
                int i = row * rows + column;
                // The second row of each pair is placed right to left so the labels snake. With 4
                // bits, row 0 gets 0000 0001 0011 0010 and row 1 gets 0100 0101 0111 0110, so
                // vertical neighbours also differ in one bit.
                int reverse = (row + 1) * rows - 1 - column;
                bits[reverse] = code.array()[i];
            }
        }
        return bits;
    }

    private double[][] getSymbols() {
        double[][] symbols = new double[constellation.getM()][2];
        int rows = constellation.getSqrtM();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < rows; column++) {
                int i = rows * row + column;
                // Same row-major index order as getBits, so label i and point i match.
                symbols[i][0] = getReal(column);
                symbols[i][1] = getIm(row);
            }
        }
        return symbols;
    }

    private double getIm(int row) {
        int rows = constellation.getSqrtM();
        // Maps row 0 to the top level; with 4 rows, rows 0 to 3 give 3, 1, -1, -3.
        return -2 * row + rows - 1;
    }

    private double getReal(int column) {
        int rows = constellation.getSqrtM();
        // Columns 0 to 3 of a 4-wide grid give -3, -1, 1, 3.
        return 2 * column - rows + 1;
    }


    @Override
    public String toString() {
        return constellation.getM() + "-QAM";
    }
}
