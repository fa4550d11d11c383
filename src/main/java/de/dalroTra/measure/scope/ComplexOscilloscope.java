/*
 * Oscilloscope for complex signals. Each plotted sample goes to the DrawComplexSignalChoice read
 * from the complex-signal selector in the parameters, and that choice decides how the
 * ComplexSignal is placed on the beams.
 */
package de.dalroTra.measure.scope;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.featureParameter.SelectFeatureParameters;
import de.dalroTra.measure.scope.parts.Xcoordinate;
import de.dalroTra.measure.xyMeter.beam.Beams;

/**
 * Oscilloscope with abs, imag and real value for the y parts.
 *
 * @see ComplexOsciParameters
 */
public class ComplexOscilloscope extends Oscilloscope {

    private DrawComplexSignalChoice drawComplexSignal;

    public ComplexOscilloscope(Measure measure) {
        super(measure);
        // Two beams instead of the base class's six, set after the base constructor has run.
        getOsciWin().beams.setNumberOfBeams(2);
        initDrawComplexSignal();
    }

    private void initDrawComplexSignal() {
        drawComplexSignal = SelectFeatureParameters.COMPLEX_SIGNAL.getValue(getParams());
    }

    @Override
    protected void addBeamPoint(Beams beam, Xcoordinate x, Signal signal) {
        // Every signal reaching this point must be a ComplexSignal; anything else makes the cast
        // throw ClassCastException.
        drawComplexSignal.addBeamPoint(beam, x, (ComplexSignal)signal);
    }

    @Override
    public void notifyParameterChanged() {
        super.notifyParameterChanged();
        // The choice is read again after the base rebuild, so a changed selection applies to the
        // next points.
        initDrawComplexSignal();
    }

}
