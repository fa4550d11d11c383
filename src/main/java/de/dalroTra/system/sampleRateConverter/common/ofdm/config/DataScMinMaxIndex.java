/*
 * Immutable pair of the lowest and highest data sub-carrier index, filled in by OfdmConfig.init
 * when none is given.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

public class DataScMinMaxIndex {
    private int dataScMinIndex;
    private int dataScMaxIndex;

    public DataScMinMaxIndex(int dataScMinIndex, int dataScMaxIndex) {
        this.dataScMinIndex = dataScMinIndex;
        this.dataScMaxIndex = dataScMaxIndex;
    }

    public int getDataScMinIndex() {
        return dataScMinIndex;
    }

    public int getDataScMaxIndex() {
        return dataScMaxIndex;
    }
}
