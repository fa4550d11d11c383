package de.dalroTra.core.window.main.menu;

import de.dalroTra.core.window.main.key.KeyAction;

/**
 * Menu item action that is also triggered by a key. The inherited event is null when the item was
 * chosen from the menu.
 */
public abstract class MenuKeyAction extends KeyAction implements MenuItemKeyEventAction {

    private final String label;

    public MenuKeyAction(String label, int keyCode) {
        super(keyCode);
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
