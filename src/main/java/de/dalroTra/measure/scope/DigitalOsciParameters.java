/*
 * Scope parameters for bit signals. The default time per division comes from a digital-specific
 * rule, and the meter takes the configured width with an aspect ratio that falls as vertical
 * divisions rise. createMeter builds a DigitalOscilloscope.
 */
package de.dalroTra.measure.scope;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.params.MeterSize;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter.DigitalOsciTimeDivDefaultSetter;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Extension for bit patterns and bit information signals.
 *
 * @see DigitalOscilloscope
 */
public class DigitalOsciParameters extends ScopeParameters implements Cloneable {

    private static final long serialVersionUID = 2110L;

    public DigitalOsciParameters() {
        this.setMeasureType("Digital Oscilloscope");
    }

    @Override
    protected void initializeDefault(double samplingTime) {
        if (Math2.isZero(getTimeDiv())) { // not initialized yet
            double timeDiv = DigitalOsciTimeDivDefaultSetter.getTimeDiv4DigitalOsci(samplingTime);
            initTimeDiv(timeDiv);
        }
    }

    @Override
    protected void applyConfigMeterSize(MeterSize meterSize) {
        meterSize.set(ConfigModel.xyMeter.width, new AspectRatio(getAspectRatio(getYRange().getDivisions())));
    }

    private float getAspectRatio(int divisions) {
        // Float division: 8 divisions give 4.5 - 2 = 2.5, while 12 give 1.5, which is below 16:9
        // (about 1.78), so 16:9 is used instead.
        float dynamicAspectRatio = 4.5f - (divisions / 4f);  // more divisions => lower aspect ratio, at least 16:9
        return Math.max(AspectRatio._16_9.getAspectRatio(), dynamicAspectRatio);
    }

    @Override
    protected MeterI createMeter(Measure measure) {
        return new DigitalOscilloscope(measure);
    }
}
