package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

import java.util.Arrays;

/**
 * This class stores the indices of pilot SCs as int array, sorted ascending.
 * You can iterate the int array by using getNext() and hasMore().
 * To reset to the first internal element, call reset().
 */
public class PilotScIndices {
    private int[] scIndices;
    private int currentPosition;

    public PilotScIndices(int... scIndices) {
        Arrays.sort(scIndices);
        this.scIndices = scIndices;
    }

    public int getNext() {
        return scIndices[currentPosition++];
    }

    public boolean hasMore() {
        if (currentPosition < scIndices.length) return true;
        return false;
    }

    public void reset() {
        currentPosition = 0;
    }
}
