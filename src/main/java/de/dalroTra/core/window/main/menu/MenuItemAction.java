package de.dalroTra.core.window.main.menu;

/**
 * Action of a menu item of the main window.
 */
public interface MenuItemAction {

    /**
     * Text of the menu item.
     */
    String getLabel();

    void action();
}
