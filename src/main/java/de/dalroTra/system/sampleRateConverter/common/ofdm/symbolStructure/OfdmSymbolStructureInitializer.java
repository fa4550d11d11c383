/*
 * Fills a subcarrier array with the data, pilot and unused markers of an OfdmSymbolStructure,
 * using the indices from OfdmSymbolScIndices, and then counts the data and pilot entries. The
 * class does not create ofdmSymbolStructure. That object, its three markers and a subcarriers
 * array of at least fftSize entries must be set before populate runs. Carriers 0 to fftSize/2 are
 * laid out directly, and carriers 1 to fftSize/2-1 are then mirrored into the upper half in IFFT
 * order.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure;

/**
 * Creates a model of OFDM symbol structure
 * for given sampling rate dependent types of (sub)carriers.
 */
public class OfdmSymbolStructureInitializer<T> {
    protected OfdmSymbolStructure<T> ofdmSymbolStructure;
    protected OfdmSymbolScIndices indices;

    public OfdmSymbolStructureInitializer(OfdmSymbolScIndices ofdmTypeInformation) {
        indices = ofdmTypeInformation;
    }

    /**
     * Order matters here. getIfftIndex reads fftSize from the structure, so fftSize is copied
     * first. The negative half copies from the positive half, so the positive half has to be
     * filled first.
     */
    protected void populate() {
        ofdmSymbolStructure.fftSize = indices.fftSize;

        populatePositiveSc(ofdmSymbolStructure.subcarriers);
        populateNegativeSc(ofdmSymbolStructure.subcarriers);

        ofdmSymbolStructure.numberOfDataSc = calculateNumberOfDataSc(ofdmSymbolStructure.subcarriers);
        ofdmSymbolStructure.numberOfPilotSc = calculateNumberOfPilotSc(ofdmSymbolStructure.subcarriers);
    }

    private void populateNegativeSc(T[] subcarriers) {
        for (int i=1; i < indices.fftSize / 2; i++) {
            // Carrier -i is stored at fftSize - i, e.g. -1 goes to 255 when fftSize is 256. The
            // loop stops below fftSize/2, so it does not overwrite the unused entry already at
            // fftSize/2.
            subcarriers[getIfftIndex(-i)]= subcarriers[i];
        }
    }

    private void populatePositiveSc(T[] subcarriers) {
        indices.pilot.reset();

        int i=0;

        // Carriers 0 to dataMin-1, which include DC at index 0, are marked unused.
        for (; i < indices.dataMin; i++) {
            subcarriers[i] = ofdmSymbolStructure.unusedScSignal;
        }
        // Pilots must arrive in ascending order, each at least dataMin and above the previous one.
        // Otherwise a pilot is written at the current i rather than at its own index.
        while (indices.pilot.hasMore()){
            // Fills data up to the next pilot, then puts the pilot at that index. For example,
            // with dataMin 2 and pilots 11 and 39, carriers 2 to 10 are data, 11 is a pilot, 12 to
            // 38 are data and 39 is a pilot.
            for (int nextPilot = indices.pilot.getNext(); i<nextPilot; i++){
                subcarriers[i]=ofdmSymbolStructure.dataSignal;
            }
            subcarriers[i++]=ofdmSymbolStructure.pilotSignal;
        }

        // Data runs through dataMax inclusive, and every carrier after it up to and including
        // fftSize/2 is marked unused.
        for (; i <= indices.dataMax; i++) {
            subcarriers[i] = ofdmSymbolStructure.dataSignal;
        }

        for (; i <= indices.fftSize/2; i++) {
            subcarriers[i] = ofdmSymbolStructure.unusedScSignal;
        }
    }

    public String toString(Object[] subcarriers) {
        String result ="";

        Object lastSc = null;
        for (int i = 0; i < subcarriers.length; i++) {
            if (subcarriers[i] != lastSc) {
                // Prints only where the carrier type changes. Indices above length/2 print as
                // i-length, e.g. 255 as -1 for 256.
                result += (i > subcarriers.length / 2 ? i - subcarriers.length : i) + "... : " + subcarriers[i].toString() + "\n";
                lastSc = subcarriers[i];
            }
        }
        return result;
    }

    private int getIfftIndex(int negativeIndex) {
        return ofdmSymbolStructure.fftSize + negativeIndex;
    }

    private int calculateNumberOfDataSc(T[] subcarriers) {
        int numberOfDataS = 0;
        for (T subcarrier : subcarriers) {
            // Carriers are counted by reference identity, so the three markers must be distinct
            // objects. Both halves are counted, so each pilot below fftSize/2 counts twice, e.g. 4
            // pilots give 8.
            if (subcarrier == ofdmSymbolStructure.dataSignal) {
                numberOfDataS++;
            }
        }
        return numberOfDataS;
    }

    private int calculateNumberOfPilotSc(T[] subcarriers) {
        int numberOfPilots = 0;
        for (T subcarrier : subcarriers) {
            if (subcarrier == ofdmSymbolStructure.pilotSignal) {
                numberOfPilots++;
            }
        }
        return numberOfPilots;
    }
}
