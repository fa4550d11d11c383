package de.dalroTra.core.window.main.key;

import java.awt.event.KeyEvent;

/**
 * Action bound to a key code; WindowKeyEventListener hands it the pressed key event and runs it.
 */
public interface KeyEventAction {

    /**
     * Key code compared with KeyEvent.getKeyCode(), e.g. KeyEvent.VK_F11.
     */
    int getKeyEvent();

    void setEvent(KeyEvent event);

    void action();
}
