package de.dalroTra.measure.xyMeter;

import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

/**
 * Fluent settings shared by all xy meters (scopes, spectrum, density, constellation). Each
 * setter changes and returns a clone, leaving this object as it was.
 */
public abstract class XYMeterParams<T extends XYMeterParams<T, P>, P extends XYMeterParameters>
        extends Params<T, P> {

    /**
     * Number of divisions of the x axis.
     */
    public T xDivisions(int xDivisions) {
        T clone = clone();
        clone.getParameters().getXDivisions().setValue(xDivisions);
        return clone;
    }

    /**
     * The y range in divisions, e.g. new Range(0, 10) for a non-negative signal.
     */
    public T yRange(Range yRange) {
        T clone = clone();
        clone.getParameters().setYRange(yRange);
        return clone;
    }

    /**
     * A y range symmetric to 0: -range .. range divisions.
     */
    public T yRange(int range) {
        return yRange(new Range(-range, range));
    }

    /**
     * The lowest y value in divisions; the number of y divisions stays.
     */
    public T yMin(int yMin) {
        T clone = clone();
        clone.getParameters().getYMin().setValue(yMin);
        return clone;
    }
}
