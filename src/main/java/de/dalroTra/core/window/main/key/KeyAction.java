package de.dalroTra.core.window.main.key;

import java.awt.event.KeyEvent;

/**
 * Key action for one key code. Subclasses read the modifiers of the triggering press from event.
 */
public abstract class KeyAction implements KeyEventAction {

    private final int keyCode;
    /**
     * Last key press that triggered this action.
     */
    protected KeyEvent event;

    public KeyAction(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public int getKeyEvent() {
        return keyCode;
    }

    @Override
    public void setEvent(KeyEvent event) {
        this.event = event;
    }

    @Override
    public abstract void action();
}
