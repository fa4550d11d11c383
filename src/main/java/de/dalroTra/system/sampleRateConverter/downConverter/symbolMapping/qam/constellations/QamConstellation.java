/*
 * Factory that picks a constellation by bits per symbol. It uses the fixed table classes for 2 and
 * 4 bits and generates any other width with QamConstellationImpl; callers then read the points
 * through getConstellation.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

public abstract class QamConstellation {

    public abstract ConstellationSequence getConstellation();

    public static QamConstellation create(int bitsPerSymbol) {
        switch (bitsPerSymbol) {
            case 2:
                return new Qam4Constellation();
            case 4:
                return new Qam16Constellation();
            default:
                return new QamConstellationImpl(bitsPerSymbol);
        }
    }


}
