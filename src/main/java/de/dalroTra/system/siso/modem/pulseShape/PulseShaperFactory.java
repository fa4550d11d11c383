package de.dalroTra.system.siso.modem.pulseShape;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;

/**
 * Creates a PulseShaper.
 * <p/>
 * You can overwrite transformPulsShaper() to modify a pulse shaper.
 * For example see ComplexPulseShaperFactory.
 */
public class PulseShaperFactory {

    /**
     * Creates a pulse shaper using the given pulse shape and their corresponding settings
     */
    public SISOSystem createPulseShaper(PulseShape pulseShape, PulseSetting pulseSetting) {
        // The symbol duration decides the filter shape; the energy is applied only afterwards.
        NormalizedFIR pulseShaper = pulseShape.createPulseShaper(pulseSetting.getSymbolDuration());
        pulseShaper.setNormalizedImpulseResponseEnergy(pulseSetting.getEnergyPerSymbol());
        // The energy is set before this hook runs, so subclasses always receive a filter that is
        // already normalized.
        return transformPulsShaper(pulseShaper);
    }

    /** Apply modifications of the pulse shaper*/
    protected SISOSystem transformPulsShaper(NormalizedFIR pulsShaper) {
        return pulsShaper;
    }

}
