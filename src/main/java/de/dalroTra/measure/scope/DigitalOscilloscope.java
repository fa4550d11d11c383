package de.dalroTra.measure.scope;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;

/**
 * Oscilloscope that draws the signal as rectangles.
 *
 * @see DigitalOsciParameters
 */
public class DigitalOscilloscope extends Oscilloscope {

    public DigitalOscilloscope(Measure measure) {
        super(measure);
        ((ScopeParameters) getParams()).getDrawProperty().setValue(Draw.RECT);
        // Forces rectangle drawing after the superclass has built the meter, then reinitialises
        // the meter so the new draw mode takes effect.
        meterReInit();
    }
}
