/*
 * A select property bound to a parameter: setParameterIfnotSet always sets the key, adopts the
 * given parameter only when none is held yet, and otherwise calls updateValue; subclasses supply
 * createParameter.
 */
package de.dalroTra.measure;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.system.SelectProperty;

public abstract class MultiInstanceSelectProperty<T> extends SelectProperty<T> {


    protected void setParameterIfnotSet(SelectParameter parameter) {

        setKey(parameter);

        if (getParameter() == null) {
            setParameter(parameter);
        } else {
            updateValue();
        }
    }

    protected abstract SelectParameter createParameter();
}
