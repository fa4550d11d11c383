/*
 * Supplies a HalfSine filter built from the symbol duration, with zero symbol delay and sampling
 * at the LAST instance.
 */
package de.dalroTra.system.siso.modem.pulseShape.msk;

import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.pulseShaper.HalfSine;
import de.dalroTra.system.siso.modem.builder.pulsShape.ModemPulseShapeImpl;
import de.dalroTra.system.siso.modem.builder.pulsShape.SymbolDelaySync;

/** Encapsulates a half sine pulse shape for PulseShaperWrapper.*/
public class HalfSinePulseShape extends ModemPulseShapeImpl<HalfSinePulseShape> {

    public HalfSinePulseShape() {
        name("Half-sine (MSK)");
        symbolDelaySync(0, SymbolDelaySync.SamplingInstance.LAST);
    }

    @Override
    public NormalizedFIR createPulseShaper(double pathBitDuration) {
        // The symbol duration is the only value passed, and neither delta Ts nor a window is set
        // here, unlike Sinc.
        return new HalfSine(pathBitDuration);
    }


}
