/*
 * Double property that caches its parameter's value in a field. Every setter writes to the
 * parameter first and then re-reads it through updateValue, so value() reflects what the parameter
 * actually holds. The display-parameter methods read or write the separate display copy without
 * touching the cache.
 */
package de.dalroTra.property.system;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;

public class DoubleProperty extends Property<DoubleProperty> {

    /**
     * Cache refreshed only by updateValue; it stays 0.0 until a parameter is attached.
     */
    private double value;

    public double value() {
        return value;
    }

    public DoubleProperty setValue(ChangePrivilege actor, double value) {
        // The accept/reject result is ignored; re-reading afterwards keeps the cache equal to the
        // parameter even when the actor's change was refused.
        getParameter().setValue(actor, value);
        updateValue();
        return this;
    }

    public DoubleProperty setValue(double value) {
        getParameter().value(value);
        updateValue();
        return this;
    }

    /**
     * Sets the value in the parameter and, if accepted, also in the display parameter.
     */
    public void setValueParamAndDisplay(ChangePrivilege actor, double value) {
        // The display copy and the cache change only if the parameter accepts the actor's value,
        // so a refused change leaves both as they were.
        if (getParameter().setValue(actor, value)) {
            getDisplayParameter().setValue(actor, value);
            updateValue();
        }
    }

    public double getProposedValue() {
        // Returns the value pending in the display copy, which may differ from value() until it is
        // applied.
        return getDisplayParameter().getValue();
    }

    public void setDisplayValue(double value) {
        getDisplayParameter().value(value);
    }

    public void setDependentDisplayValue(double value) {
        // Uses the display parameter's userSetsValue path instead of value(), unlike
        // setDisplayValue.
        getDisplayParameter().userSetsValue(value);
    }


    @Override
    public void updateValue() {
        if (getParameter() == null)
            throw new  PropertyNotSetException();
        value = getParameter().getValue();
    }

    @Override
    public String toString() {
        return getParameter().toString();
    }
}
