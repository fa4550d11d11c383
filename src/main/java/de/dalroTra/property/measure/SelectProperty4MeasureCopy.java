/*
 * Same construction as SelectProperty4Measure, but it extends the MultiInstanceSelectProperty from
 * the simulation-menu package: attaches the parameters, then registers createParameter's result.
 */
package de.dalroTra.property.measure;

import de.dalroTra.measure.Parameters;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceSelectProperty;

public abstract class SelectProperty4MeasureCopy<T> extends MultiInstanceSelectProperty<T> {

    public SelectProperty4MeasureCopy(Parameters parameters) {
        setParameters(parameters);
        setParameterIfnotSet(createParameter());
    }


}
