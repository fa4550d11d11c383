/*
 * Supplies a pass-through pulse shaper: createPulseShaper ignores the symbol duration and returns
 * a NilPulseShaper, whose single coefficient of 1.0 leaves the signal unchanged.
 */
package de.dalroTra.system.siso.modem.pulseShape.misc;

import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.modem.builder.pulsShape.ModemPulseShapeImpl;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.builder.pulsShape.SymbolDelaySync;

/**
 * Creates a NilPulseShaper
 */
public class NilPulseShape extends ModemPulseShapeImpl<NilPulseShape> implements PulseShape {

    public NilPulseShape() {
        name("NilPulseShape");
        // Zero delay with sampling at LAST, the same setting as the rectangular and half-sine
        // shapes.
        symbolDelaySync(0, SymbolDelaySync.SamplingInstance.LAST);
    }

    @Override
    public NormalizedFIR createPulseShaper(double pathBitDuration) {
        return new NilPulseShaper();
    }

}
