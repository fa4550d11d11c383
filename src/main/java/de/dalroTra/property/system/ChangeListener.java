/*
 * Callback that Property.notifyChangeListeners invokes with the property whose value was
 * refreshed.
 */
package de.dalroTra.property.system;

public interface ChangeListener {
    public void propertyChanged(Property<?> property);
}
