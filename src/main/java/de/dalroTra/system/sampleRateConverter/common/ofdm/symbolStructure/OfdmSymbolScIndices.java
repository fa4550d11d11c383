package de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure;

import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.PilotScIndices;

/**
 * Translation from the OFDM config to the subcarrier indices used by the sample rate implementation
 */
public class OfdmSymbolScIndices {
    public int fftSize; // number of (sub)carriers
    public int dataMin;
    public int dataMax;
    public PilotScIndices pilot;

    /**
     * Runs config.init() before any field is read. If dataScMinMaxIndex is null, dataMin and
     * dataMax stay 0.
     */
    public OfdmSymbolScIndices(OfdmConfig config) {
        config.init();
        fftSize = config.fftSize;

        if (config.dataScMinMaxIndex != null) {
            dataMin = config.dataScMinMaxIndex.getDataScMinIndex();
            dataMax = config.dataScMinMaxIndex.getDataScMaxIndex();
        }

        // The pilot object is shared with the config, so the initializer's reset and iteration act
        // on it.
        pilot = config.pilotSc;
    }
}
