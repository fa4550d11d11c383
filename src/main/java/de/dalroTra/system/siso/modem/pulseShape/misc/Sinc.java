/*
 * Builds a Hann-windowed RectLowpass whose bandwidth is half the symbol rate. The same
 * filterLength is used both as the symbol delay for synchronisation and as the filter's delta Ts
 * setting, so changing it changes both.
 */
package de.dalroTra.system.siso.modem.pulseShape.misc;

import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.modem.builder.pulsShape.ModemPulseShapeImpl;
import de.dalroTra.system.siso.modem.builder.pulsShape.SymbolDelaySync;

/**
 * Creates a rectLowpass pulse shaper
 */
public class Sinc extends ModemPulseShapeImpl<Sinc> {

    /*Default length*/
    int filterLength = 4;

    public Sinc() {
        name("Sinc pulse");
        // The field initializer has already run, so filterLength is 4 here.
        symbolDelaySync(filterLength, SymbolDelaySync.SamplingInstance.FIRST);
    }

    @Override
    public NormalizedFIR createPulseShaper(double pathBitDuration) {
        // For a symbol duration of 0.001 this gives 1/(2·0.001) = 500.
        double systemBandwith =  1d / (2d * pathBitDuration);
        RectLowpass filter = new RectLowpass(systemBandwith);
        filter.name("Sinc pulse");
        filter.setDeltaTs(filterLength);
        filter.setWindow(Window.HANN);
        return filter;
    }

}
