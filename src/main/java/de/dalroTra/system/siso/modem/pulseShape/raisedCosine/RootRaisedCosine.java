/*
 * Builds a RootRaisedCosineFilter with roll-off 0.5 and a bandwidth of half the symbol rate. The
 * length given to the constructor, 4 by default, is used both as the symbol delay for
 * synchronisation and as the filter's delta Ts.
 */
package de.dalroTra.system.siso.modem.pulseShape.raisedCosine;

import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.RaisedCosineFilter;
import de.dalroTra.system.siso.fir.pulseShaper.RootRaisedCosineFilter;
import de.dalroTra.system.siso.modem.builder.pulsShape.ModemPulseShapeImpl;
import de.dalroTra.system.siso.modem.builder.pulsShape.SymbolDelaySync;

/**
 * 
 * Creates a rootRaisedCosineFilter
 */
public class RootRaisedCosine extends ModemPulseShapeImpl<RootRaisedCosine> {

    int filterLength;
    /*Default roll-off factor*/
    double alpha = 0.5d;




    public RootRaisedCosine(int filterLengthInBitduration) {
        name("Root raised cosine");
        // filterLength must be assigned before symbolDelaySync reads it; the no-argument
        // constructor passes 4.
        filterLength =filterLengthInBitduration;
        symbolDelaySync(filterLength, SymbolDelaySync.SamplingInstance.FIRST);
    }

    public RootRaisedCosine() {
        this(4);
    }

    @Override
    public NormalizedFIR createPulseShaper(double pathBitDuration) {
        // A symbol duration of 0.002 gives 1/(2·0.002) = 250.
        double systemBandwith =  1d / (2d * pathBitDuration);
        RaisedCosineFilter filter = new RootRaisedCosineFilter(systemBandwith, alpha);
        filter.setDeltaTs(filterLength);
        return filter;
    }
}
