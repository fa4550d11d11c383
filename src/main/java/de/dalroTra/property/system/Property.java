/*
 * Base for typed, chainable properties: each instance holds a key into a Parameters object and
 * caches the parameter's value via updateValue. setParameters must be called first, because every
 * lookup goes through params by key. setParameter stores the parameter, makes this property its
 * handler and refreshes the cache. preProcessDependencies refreshes, notifies the registered
 * ChangeListeners, then runs the subclass hook processDependencies. Display parameters are a
 * separate set in params, created on first access.
 */
package de.dalroTra.property.system;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.measure.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Property whose value is stored in its own Parameters object, so that
 * multiple instances can hold separate values.
 * <p>
 */
public abstract class Property<T extends Property<T>> implements Cloneable {

    public Parameters params;
    private String key;
    /**
     * Per-instance list; a listener added twice is notified twice.
     */
    private List<ChangeListener> changeListeners = new ArrayList<>();

    public void addListener(ChangeListener... listeners) {
        for (ChangeListener changeListener : listeners) {
            changeListeners.add(changeListener);
        }
    }

    public T setParameters(Parameters params) {
        this.params = params;
        return typedThis();
    }

    protected void setParameterIfnotSet(Parameter parameter) {
        setKey(parameter);
        // When the key already exists in params, the stored parameter and its value are kept, and
        // the new one is discarded. For example, a second instance on the same Parameters adopts
        // the first instance's value.
        if (getParameter() == null) {// property is constructed the first time
            setParameter(parameter);
        } else {
            updateValue(); // take the value already stored for this parameter
            getParameter().setHandler(this);// set handler to this property(to forward changes)
        }
        // Runs in both branches, so the most recently constructed property sharing this key
        // becomes the parameter's handler.
        getParameter().setHandler(this);
    }

    protected void setKey(Parameter parameter) {
        key = parameter.getName();
    }

    public T setParameter(Parameter parameter) {
        setKey(parameter);
        // Overwrites any parameter already stored under the same name.
        params.put(key, parameter);
        // the handler is overwritten so that changes are forwarded to this property
        parameter.setHandler(this);

        // Refreshes the cache right after storing, so the subclass value matches the new parameter
        // immediately.
        updateValue();
        return typedThis();
    }

    public abstract void updateValue();

    public void userChangedThisParameterProcessDependencies(Parameters params) {
    };

    public Parameter getParameter() {
        return params.get(key);
    }

    public Parameter getDisplayParameter() {
        Parameter parameter = params.getDisplayParameters().get(key);
        // Display parameters are built on first need; the lookup is repeated after initialisation.
        if (parameter == null) {
            params.initDisplayParameters();
            parameter = params.getDisplayParameters().get(key);
        }
        return parameter;
    }

    public T slide(MinMaxIncr minMaxIncr) {
        getParameter().slide(minMaxIncr);
        return typedThis();
    }

    public T slide(int min, int max) {
        getParameter().slide(min, max);
        return typedThis();
    }

    public T detailLevel(ParameterDetailLevel detailLevel) {
        getParameter().detailLevel(detailLevel);
        return typedThis();
    }

    @SuppressWarnings("unchecked")
    protected T typedThis() {
        return (T) this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T clone() {
        try {
            // Object.clone gives a shallow copy: the clone shares params, key and the listener
            // list, so a listener added to either copy reaches both.
            T result = (T) super.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public void processDependencies() {
        // implemented in sub classes
    }

    public final void preProcessDependencies() {
        // The cache is refreshed before listeners run, so a listener reading the property sees the
        // new value; dependency processing comes last.
        updateValue();
        notifyChangeListeners();
        processDependencies();
    }

    public void notifyChangeListeners() {
        for (ChangeListener listener : changeListeners) {
            listener.propertyChanged(this);
        }
    }

}
