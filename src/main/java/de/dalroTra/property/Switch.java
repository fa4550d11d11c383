/*
 * Two-state switch whose constants print as their display text; isOn returns true only for ON.
 */
package de.dalroTra.property;

public enum Switch {
    ON("On"),
    OFF("Off");

    private String name;

    Switch(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isOn() {
        if(this==ON)
            return true;
        return false;
    }
}
