/*
 * Narrows the application-wide key events to key presses that do not come from an AWT TextField.
 * It then runs each registered action whose key code matches, and if several actions share a key,
 * all of them run.
 */
package de.dalroTra.core.window.keyEventListener;

import de.dalroTra.core.window.main.key.KeyEventAction;

import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches KeyPressed events to the registered key actions.
 * Key events coming from text fields are ignored.
 */
public class WindowKeyEventListener extends KeyEventListener {

    /**
     * Matching actions run in the order in which they were added.
     */
    private List<KeyEventAction> keyEventActions = new ArrayList<KeyEventAction>();

    public WindowKeyEventListener() {
        super();
    }

    public void addKeyEvent(KeyEventAction keyEventAction) {
        this.keyEventActions.add(keyEventAction);
    }

    protected void processKeyEvent(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            // Presses in an AWT TextField are skipped, so typing text there does not fire any
            // action.
            if(e.getSource() instanceof TextField) return;
            dispatchKeyEvent(e);
        }
    }

    private void dispatchKeyEvent(KeyEvent e) {
        for(KeyEventAction keyEventAction: keyEventActions) {
            if( e.getKeyCode()==keyEventAction.getKeyEvent() ) {
                // The event is set before action runs, so the action can read or consume it.
                keyEventAction.setEvent(e);
                keyEventAction.action();
            }
        }
    }
}
