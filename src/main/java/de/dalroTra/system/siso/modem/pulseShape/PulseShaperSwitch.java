/*
 * Fills a SystemSwitch named "Pulse shaper" with one filter per available pulse shape, each built
 * by the given factory from the shared PulseSetting. Symbol duration and energy are read as values
 * while each filter is built, so a later change to the PulseSetting does not reach filters already
 * added.
 */
package de.dalroTra.system.siso.modem.pulseShape;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.misc.Sinc;
import de.dalroTra.system.siso.modem.pulseShape.msk.HalfSinePulseShape;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.pulseShape.raisedCosine.RootRaisedCosine;
import de.dalroTra.system.siso.systemSwitch.SystemSwitch;

/**
 * Provides selectable pulse shapes for modem.
 */
public class PulseShaperSwitch extends SystemSwitch {

    /**
     * Create an configure all available pulse shapes
     */
    public PulseShaperSwitch(PulseSetting pulseSetting, PulseShaperFactory pulseShaperFactory) {
        super("Pulse shaper");
        createSelectablePulseShaper(pulseSetting, pulseShaperFactory);
    }

    /**
     * Creates all available pulse shapes
     */
    private void createSelectablePulseShaper(PulseSetting pulseSetting, PulseShaperFactory pulseShaperFactory) {
        // The array order is the order in which the filters are added to the switch. Each shape
        // added here must implement createPulseShaper, because the factory calls it with the
        // symbol duration.
        PulseShape[] pulseShapes = {
                new RectPulseShape(),
                new Sinc(),
                new RootRaisedCosine(),
                new HalfSinePulseShape()
        };
        for (PulseShape pulseShape : pulseShapes) {
            SISOSystem pulsShaper = pulseShaperFactory.createPulseShaper(pulseShape, pulseSetting);
            addSystem(pulsShaper);
        }
        getMainParameters();
    }


}
