package de.dalroTra.core.window.main.menu;

import de.dalroTra.core.window.main.properties.MainProperty;

/**
 * Opens the property window of a main property, from the menu or by its key (e.g. F11).
 */
public class ShowMainPropertyMenuKeyAction extends MenuKeyAction {

    private final MainProperty property;

    public ShowMainPropertyMenuKeyAction(String label, MainProperty property, int keyCode) {
        super(label, keyCode);
        this.property = property;
    }

    @Override
    public void action() {
        property.show();
    }
}
