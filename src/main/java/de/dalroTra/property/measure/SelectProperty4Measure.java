/*
 * Base for select properties bound to a measure's parameters, built on the
 * MultiInstanceSelectProperty from the measure package: attaches the parameters, then registers
 * createParameter's result.
 */
package de.dalroTra.property.measure;

import de.dalroTra.measure.MultiInstanceSelectProperty;
import de.dalroTra.measure.Parameters;

public abstract class SelectProperty4Measure<T> extends MultiInstanceSelectProperty<T> {

    public SelectProperty4Measure(Parameters parameters) {
        setParameters(parameters);
        setParameterIfnotSet(createParameter());
    }


}
