/*
 * Builds the main window's key listener and binds C to copy and V to paste; each binding acts only
 * while that window has focus.
 */
package de.dalroTra.core.window.main;

import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.main.key.KeyAction;

import java.awt.event.KeyEvent;

/**
 * Creates actions for keys
 */
public class KeyActionCreator4MainWindow {

    private MainWindow window;

    public WindowKeyEventListener createKeyEventListener(MainWindow window) {
        // Stored before the actions are built, because the anonymous actions read this field when
        // a key fires.
        this.window = window;
        WindowKeyEventListener keyEventListener = new WindowKeyEventListener();
        addKeyActions(keyEventListener);
        return keyEventListener;
    }

    private void addKeyActions(WindowKeyEventListener keyEventListener) {
        // Only key codes are compared, so a plain C press without Ctrl also copies.
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_C) {
            public void action() {
                if(!window.isFocused()) return;
                window.copy();
            }
        });

        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_V) {
            public void action() {
                if(!window.isFocused()) return;
                window.paste();
                // The V press is consumed after pasting; the C press is not.
                event.consume();
            }
        });
    }
}
