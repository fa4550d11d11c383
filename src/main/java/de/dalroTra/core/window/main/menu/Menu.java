package de.dalroTra.core.window.main.menu;

import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.main.key.KeyAction;
import de.dalroTra.core.window.main.key.KeyEventAction;

import java.awt.MenuBar;
import java.awt.MenuItem;

import javax.swing.SwingUtilities;

/**
 * Wraps an AWT menu of the main window: each added action becomes a menu item, and actions with a
 * key are also registered with the key listener.
 */
public class Menu {

    private final java.awt.Menu menu;
    private final WindowKeyEventListener keyEventListener;

    public Menu(java.awt.Menu menu, WindowKeyEventListener keyEventListener) {
        this.menu = menu;
        this.keyEventListener = keyEventListener;
    }

    public void add(final MenuItemAction menuItemAction) {
        MenuItem item = new MenuItem(menuItemAction.getLabel());
        item.addActionListener(e -> {
            // Chosen from the menu: no key event, so a key action sees event == null.
            if (menuItemAction instanceof KeyEventAction)
                ((KeyEventAction) menuItemAction).setEvent(null);
            menuItemAction.action();
        });
        menu.add(item);
        if (menuItemAction instanceof KeyEventAction) {
            KeyEventAction keyAction = (KeyEventAction) menuItemAction;
            // The listener hears the keys of every window: a menu key acts only when pressed in the
            // main window, as each window's own keys do.
            keyEventListener.addKeyEvent(new KeyAction(keyAction.getKeyEvent()) {
                @Override public void action() {
                    if (SwingUtilities.getRoot(event.getComponent()) != ((MenuBar) menu.getParent()).getParent())
                        return;
                    keyAction.setEvent(event);
                    keyAction.action();
                }
            });
        }
    }
}
