/*
 * Fluent setters for scope parameters. Each method calls clone(), changes the copy's
 * ScopeParameters and returns the copy, so calls can be chained. Setting amplitude or time per
 * division also switches off auto adjustment, so a scale set this way is kept. The other setters
 * leave the flag as it is.
 */
package de.dalroTra.measure.scope;

import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.XYMeterParams;

public abstract class ScopeParams<T extends ScopeParams<T, P>, P extends ScopeParameters>
        extends XYMeterParams<T, P> {

    public T amplitude(double amplitudePerDivision) {
        T clone = clone();
        clone.getParameters().initAmplDiv(amplitudePerDivision);
        clone.getParameters().noAutoAdjust();
        return clone;
    }

    public T time(double timePerDivision) {
        T clone = clone();
        // initTimeDiv validates the value and also sets the x-axis delay from it.
        clone.getParameters().initTimeDiv(timePerDivision);
        clone.getParameters().noAutoAdjust();
        return clone;
    }

    public T offset(double offset) {
        T clone = clone();
        clone.getParameters().getOffset().setValue(offset);
        return clone;
    }

    public T yAxisShift(double yAxisShift) {
        T clone = clone();
        clone.getParameters().getYAxisShift().setValue(yAxisShift);
        return clone;
    }

    public T draw(Draw draw) {
        T clone = clone();
        clone.getParameters().getDrawProperty().setValue(draw);
        return clone;
    }

    public T display(LuminicanceOption displayType) {
        T clone = clone();
        // The display type also sets the meter's aspect ratio: eye pattern forces 4:3.
        clone.getParameters().getLuminicance().setValue(displayType);
        return clone;
    }
}
