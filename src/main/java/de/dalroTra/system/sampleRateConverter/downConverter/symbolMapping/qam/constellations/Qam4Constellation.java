package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations;

/**
 * 4-QAM (QPSK) with the Gray mapping of the generated square constellation:
 * 00 = -1+j, 01 = 1+j, 10 = -1-j, 11 = 1-j, normalized to unit power.
 */
public class Qam4Constellation extends QamConstellationImpl {

    public Qam4Constellation() {
        super(2);
    }
}
