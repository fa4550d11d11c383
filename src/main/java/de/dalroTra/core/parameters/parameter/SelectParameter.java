/*
 * Holds one selected value together with an insertion-ordered map of allowed options keyed by each
 * option's toString(), so a value can be set from the object itself, from its key, or from a
 * compressed key with spaces turned into hyphens. Every non-null value stored through
 * setValue(Object) also becomes an option, while userSetsValue only looks options up. Changes
 * through setValue(ChangePrivilege, ...) and setCompressedValue first pass the inherited privilege
 * check, and the optional SelectProperty handler is called only when a caller asks for it.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.SelectProperty;

import java.util.LinkedHashMap;
import java.util.Set;

public class SelectParameter extends DetailLevelParameter {
    private Object value;
    private final SelectableValues selectableValues;
    private SelectProperty<?> handler;

    /**
     * The initial value is added to the options, so it must be non-null, because put calls
     * toString() on it.
     */
    public SelectParameter(String name, Object value) {
        super(ParameterDetailLevel.GENERAL);
        this.name = name;
        this.value = value;
        selectableValues = new SelectableValues();
        put(value);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(ChangePrivilege actorPrivilege, Object value) {
        if (checkChangeAllowed(actorPrivilege)) {
            setValue(value);
        }
    }

    /**
     * A null value is still stored and only logged. A non-null one is added to the options and
     * replaces any option with the same toString() key.
     */
    public void setValue(Object value) {
        this.value = value;
        if (value != null) {
            put(value);
        } else {
            System.err.println("SelectParameter setValue(null)");
        }
    }

    /**
     * An unknown key yields null, which setValue(Object) then stores after printing an error. Java
     * picks this overload for any String-typed argument, so strings are matched against existing
     * keys instead of being added.
     */
    @Override
    public void setValue(String key) {
        Object selectedOption = selectableValues.get(key);
        setValue(selectedOption);
    }

    public Set<String> selectableValueKeys() {
        return selectableValues.selectableValueKeys();
    }

    public void put(Object selectableValue) {
        selectableValues.put(selectableValue);
    }

    public void addOptions(Object[] options) {
        selectableValues.addOptions(options);
    }

    /**
     * Takes the other parameter's options in its order, but the current value is not re-added, so
     * afterwards it is selectable only if the other parameter also offers it.
     */
    public void setOptions(SelectParameter parameter) {
        selectableValues.selectableValues.clear();
        for (Object option : parameter.selectableValues.selectableValues.values()) {
            put(option);
        }
    }

    /**
     * Skips both the privilege check and the option map, so an unknown key stores null without a
     * message before the inherited change notification runs.
     */
    public void userSetsValue(String itemStr) {
        value = selectableValues.get(itemStr);
        userChangedParameter();
    }

    public String getDisplayValue() {
        return null;
    }

    public void setHandler(SelectProperty<?> handler) {
        this.handler = handler;
    }

    public void updateHandlerValue() {
        if (handler != null) {
            handler.updateValue();
        }
    }

    public void processDependencies() {
        if (handler != null) {
            handler.preProcessDependencies();
        }
    }

    public String toString() {
        return name + ": " + value.toString();
    }

    public class SelectableValues {
        private final LinkedHashMap<String, Object> selectableValues = new LinkedHashMap<String, Object>();

        public Object get(final String key) {
            return selectableValues.get(key);
        }

        /**
         * LinkedHashMap keeps a key's first position when it is put again, so re-adding an equal
         * option replaces the object but not its place in the order.
         */
        public void put(final Object selectableValue) {
            selectableValues.put(selectableValue.toString(), selectableValue);
        }

        public void addOptions(final Object[] options) {
            for (Object option : options) {
                put(option);
            }
        }

        public void setOptions(final Object[] options) {
            selectableValues.clear();
            addOptions(options);
        }

        public Set<String> selectableValueKeys(){
            return selectableValues.keySet();

        }

        /**
         * Linear scan that returns the first option whose compressed text matches ignoring case,
         * or null if none does; e.g. option "10 kHz" matches "10-KHZ".
         */
        public Object getFromCompressed(String compressedValue) {
            for(Object option : selectableValues.values()) {
                if (compress(option.toString()).equalsIgnoreCase(compressedValue)) {
                    return option;
                }
            }
            return null;
        }

    }

    public SelectParameter clone() {
        return (SelectParameter)super.clone();
    }

    @Override
    public void userChangedThisParameterProcessDependencies(final Parameters parameters) {
        if(handler != null) {
            handler.userChangedThisParameterProcessDependencies(parameters);
        }
    }

    /**
     * Overloads rather than overrides Object.equals. Values compare by toString(). A null value
     * here counts as equal to anything after logging, while a null value in para makes the result
     * false.
     */
    public boolean equals(DetailLevelParameter para) {
        if(!(para instanceof SelectParameter)) return false;
        Object paraValue = ((SelectParameter) para).getValue();

        if(getValue() == null) {
            System.err.println("currentParameter is null! initialParameter is " + para);
            return true;
        }

        return paraValue != null && getValue().toString().equals(paraValue.toString());
    }

    public String stringValue() {
        return getValue().toString();
    }

    public String compressedStringValue() {
        return compress(stringValue());
    }

    /**
     * After trimming, any space gives firstSpace > 0. Spaces become hyphens and two passes shrink
     * hyphen runs: "A - B" gives "A---B", then "A--B", then "A-B", while a run of five ends as
     * two. Existing hyphens are collapsed only when a space is present.
     */
    public String compress(String option) {
        String compressed = option.trim();
        int firstSpace = compressed.indexOf(' ');
        if (firstSpace > 0) {
            compressed = compressed.replaceAll(" ","-");
            compressed = compressed.replaceAll("--","-");
            compressed = compressed.replaceAll("--","-");
            return compressed;
        }
        return compressed;
    }

    @Override
    public void setCompressedValue(ChangePrivilege actor, String compressedValue) {
        Object selectedOption = selectableValues.getFromCompressed(compressedValue);
        if (selectedOption != null) {
            setValue(actor, selectedOption);
        } else {
            System.err.println(toString() + " cannot be set to " + compressedValue + " (not found in selectableValues).");
        }
    }


}
