package de.dalroTra.core.window.main.menu;

import de.dalroTra.core.window.main.key.KeyEventAction;

/**
 * Menu item action that is also triggered by a key.
 */
public interface MenuItemKeyEventAction extends MenuItemAction, KeyEventAction {
}
