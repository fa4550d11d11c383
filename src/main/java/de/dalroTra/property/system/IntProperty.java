/*
 * Int counterpart of DoubleProperty: setValue writes to the parameter and re-reads it into a
 * cached field, while the display methods work only on the display copy.
 */
package de.dalroTra.property.system;

public class IntProperty extends Property<IntProperty> {

    /**
     * Stays 0 until updateValue has run once with a parameter attached.
     */
    private int value = 0;

    public int getValue() {
        return value;
    }

    public IntProperty setValue(int value) {
        getParameter().value(value);
        updateValue();
        return this;
    }

    public int getProposedValue() {
        return getDisplayParameter().getIntValue();
    }

    public void setDisplayValue(int value) {
        // Writes to the display copy only; getValue keeps returning the old cached int.
        getDisplayParameter().setValue(value);
    }

    @Override
    public void updateValue() {
        if (getParameter() == null)
            throw new  PropertyNotSetException();
        value = getParameter().getIntValue();
    }

}
