/*
 * Holds the parameters of one OFDM configuration as public fields, which callers set before
 * calling build(). build() first fills missing pilot and data index settings through init(). It
 * then reads the data and pilot sub-carrier counts from a mux symbol structure, and the ratio
 * methods combine these counts with fftSize.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.OfdmMuxSymbol;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;

/**
 * Parameters of an OFDM configuration.
 */
public class OfdmConfig {

    /**
     * Display name, returned by toString()
     */
    public String name;

    public int nG;
    public int fftSize;

    public DataScMinMaxIndex dataScMinMaxIndex;
    public PilotScIndices pilotSc;

    /**
     * Bitrate at output of OFDM block
     */
    public double bitrateBrutto;

    public QamConstellation modulation;

    /**
     * These are calculated by build()
     */
    private int numberOfDataSc;
    /**
     * Both counts stay zero until build() runs, so the ratios below depend on build() having been
     * called.
     */
    private int numberOfPilotSc;

    protected OfdmConfig(String name) {
        this.name = name;
    }

    public void build() {
        init();
        // count the sub-carriers via the structure of a mux symbol
        OfdmMuxSymbol ofdmMuxSymbol = new OfdmMuxSymbol(new OfdmSymbolScIndices(this));

        numberOfDataSc = ofdmMuxSymbol.structure.numberOfDataSc;
        numberOfPilotSc = ofdmMuxSymbol.structure.numberOfPilotSc;
    }

    /**
     * Initialize "optional" parameters. Called by build().
     */
    public void init() {
        if (pilotSc == null) {
            // No indices given means an empty pilot set.
            pilotSc = new PilotScIndices();
        }

        if (dataScMinMaxIndex == null) {
            // For example, fftSize 8 gives data indices 0 to 4.
            dataScMinMaxIndex = new DataScMinMaxIndex(0, fftSize / 2);
        }
    }

    public int getNumberOfDataSc() {
        return numberOfDataSc;
    }

    public int getNumberOfPilotSc() {
        return numberOfPilotSc;
    }

    @Override
    public String toString() {
        return name;
    }

    public double symbolDurationRatio() {
        try {
            // With 6 data sub-carriers, fftSize 8 and nG 0, the result is 6 / 8 = 0.75.
            return (double) numberOfDataSc / (fftSize + nG);
        } catch (Exception e) {
        }
        return 1;
    }

    public double powerReduction() {
        try {
            return (((double) numberOfDataSc + numberOfPilotSc) / fftSize);
        } catch (Exception e) {
        }
        return 1;
    }

    public double ofdmLossOfEb2N0() {
        // Ratio of the two factors; when both return 1, as in NonOfdm, the result is 1.
        return symbolDurationRatio() / powerReduction();
    }

    public static void copy(OfdmConfig from, OfdmConfig to) {
        to.name = from.name;
        to.nG = from.nG;
        to.fftSize = from.fftSize;
        // Index and pilot objects are shared by reference, not copied, so both configs then use
        // the same pilot iteration position.
        to.dataScMinMaxIndex = from.dataScMinMaxIndex;
        to.pilotSc = from.pilotSc;
        to.bitrateBrutto = from.bitrateBrutto;
        to.modulation = from.modulation;

        to.numberOfDataSc = from.numberOfDataSc;
        to.numberOfPilotSc = from.numberOfPilotSc;
    }
}
