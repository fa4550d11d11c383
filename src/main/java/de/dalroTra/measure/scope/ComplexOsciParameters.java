package de.dalroTra.measure.scope;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.featureParameter.SelectFeatureParameters;

/**
 * Extension for drawing real, imaginary and absolute value in the xy meter.
 *
 * @see ComplexOscilloscope
 */
public class ComplexOsciParameters extends ScopeParameters implements Cloneable {

    private static final long serialVersionUID = 2110L;

    public ComplexOsciParameters() {
        // Registers the complex-signal selector on these parameters; ComplexOscilloscope reads the
        // chosen drawing mode back from them.
        SelectFeatureParameters.COMPLEX_SIGNAL.addSelector(this);
        this.setMeasureType("Complex Oscilloscope");
    }

    @Override
    protected MeterI createMeter(Measure measure) {
        return new ComplexOscilloscope(measure);
    }

}
