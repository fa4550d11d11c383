/*
 * Supplies a Rect filter built from the symbol duration. It is the shape PulseShaperWrapper
 * reports before any shape is selected, and the first shape added to PulseShaperSwitch.
 */
package de.dalroTra.system.siso.modem.pulseShape.qpsk;

import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.modem.builder.pulsShape.ModemPulseShapeImpl;
import de.dalroTra.system.siso.modem.builder.pulsShape.SymbolDelaySync;

/** Encapsulates a rectangular pulse shape for PulseShaperWrapper.*/
public class RectPulseShape extends ModemPulseShapeImpl<RectPulseShape> {


    public RectPulseShape() {
        name("Rectangular");
        symbolDelaySync(0, SymbolDelaySync.SamplingInstance.LAST);
    }


    @Override
    public NormalizedFIR createPulseShaper(double pathBitDuration) {
        // The filter name carries a line break between "Rect" and "Pulse shaper".
        return new Rect("Rect \nPulse shaper", pathBitDuration);
    }


}
