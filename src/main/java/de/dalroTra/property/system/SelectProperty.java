/*
 * Generic select property with the same key-and-cache pattern as Property, but it is not a
 * subclass and has no change listeners. setParameters must run first; when given display
 * parameters, it binds to their referer instead. setParameter stores a SelectParameter, makes this
 * object its handler and caches the selected value; the setters write to the parameter and re-read
 * it. Display-copy access goes through the separate display set, created on first use.
 */
package de.dalroTra.property.system;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;

public class SelectProperty<T> {

    public Parameters params;
    private String key;
    /**
     * Cached selection; null until updateValue first runs.
     */
    private T value;

    public SelectProperty<T> setParameters(Parameters params) {
        // Display parameters point to the parameters behind them, so the property always stores
        // into and reads from the underlying set.
        if (params.isDisplay())
            this.params = params.referer;// display parameters refer to the underlying parameters
        else
            this.params = params;
        return this;
    }

    public SelectProperty<T> setParameter(SelectParameter parameter) {
        setKey(parameter);
        // Replaces any select parameter already stored under the same name.
        params.put(key, parameter);
        parameter.setHandler(this);
        updateValue();
        return this;
    }

    protected void setKey(SelectParameter parameter) {
        key = parameter.getName();
    }

    @SuppressWarnings("unchecked")
    public SelectProperty<T> setParameter(String name, T firstValue, Object[] selectableValues) {
        // Convenience path: builds a SelectParameter starting at firstValue with the given
        // options, then registers it like any other.
        return setParameter(getSelectParameter(name, firstValue, selectableValues));
    }

    @SuppressWarnings("unchecked")
    private SelectParameter getSelectParameter(String name, T firstValue, Object[] selectableValues) {
        SelectParameter sp = new SelectParameter(name, firstValue);
        sp.addOptions(selectableValues);
        return sp;
    }

    public SelectParameter getParameter() {
        return params.getSelectParameter(key);
    }

    public SelectParameter getDisplayParameter() {
        // Initialises the display parameters on a miss and retries the lookup once.
        SelectParameter parameter = params.getDisplayParameters().getSelectParameter(key);
        if (parameter == null) {
            params.initDisplayParameters();
            parameter = params.getDisplayParameters().getSelectParameter(key);
        }
        return parameter;
    }

    // --------------------------------------------------------------------------------------------------------
    // Value handling
    // --------------------------------------------------------------------------------------------------------

    public T getValue() {
        return value;
    }

    public SelectProperty<T> setValue(ChangePrivilege actor, T value) {
        // The outcome is ignored; the following re-read keeps the cache equal to the parameter
        // whether or not the change was accepted.
        getParameter().setValue(actor, value);
        updateValue();
        return this;
    }

    @Deprecated
    public SelectProperty<T> setValue(T value) {
        // Writes without an actor, unlike the privileged overload.
        getParameter().setValue(value);
        updateValue();
        return this;
    }

    public T getProposedValue() {
        // Unchecked cast: the caller must use the same T that the options were created with.
        return (T) getDisplayParameter().getValue();
    }

    public void setDisplayValue(T value) {
        getDisplayParameter().setValue(value);
    }

    public void updateValue() {
        if (getParameter() == null)
            throw new PropertyNotSetException();
        // Unchecked cast of the stored selection; a mismatch surfaces only where the value is used
        // as T.
        value = (T) getParameter().getValue();
    }

    // --------------------------------------------------------------------------------------------------------
    // Dependency handling
    // --------------------------------------------------------------------------------------------------------

    public void processDependencies() {
    };

    public final void notifyParameterChangeCommited(Parameters parameters) {
    };

    public final void preProcessDependencies() {
        updateValue();
        // Unlike Property, this refresh notifies no listeners before running the dependency hook.
        processDependencies();
    }

    @Override
    public String toString() {
        // Requires a cached value: before updateValue has run, value is null and this throws
        // NullPointerException.
        return value.toString();
    }

    public void userChangedThisParameterProcessDependencies(Parameters p) {
    }

    public void detailLevel(ParameterDetailLevel detailLevel) {
        getParameter().detailLevel(detailLevel);
    }
}
