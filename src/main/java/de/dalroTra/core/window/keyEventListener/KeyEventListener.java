/*
 * Receives every key event in the application by registering with the default AWT toolkit, and
 * passes each event to the processKeyEvent hook of a subclass. Registration happens in the
 * constructor, so building the object is enough to activate it.
 */
package de.dalroTra.core.window.keyEventListener;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.security.AccessControlException;

/**
 * Use one of the subclasses...
 */
public abstract class KeyEventListener implements AWTEventListener {

    public KeyEventListener() {
        registerKeyEvents();
    }

    public void eventDispatched(AWTEvent e) {
        // The cast holds because this listener is registered only with KEY_EVENT_MASK.
        KeyEvent ke = (KeyEvent) e;
        processKeyEvent(ke);
    }

    protected abstract void processKeyEvent(KeyEvent ke);
    
    public void keyPressed(KeyEvent e) {
        // keyPressed feeds the same hook, while keyTyped and keyReleased ignore their events.
        processKeyEvent(e);
    }
    public void keyTyped(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {}

    private void registerKeyEvents() {
        try {
            // If registration is denied, the exception is ignored and this listener receives no
            // events.
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.KEY_EVENT_MASK);
        } catch (AccessControlException ex) {
        }
    }

    //WARNING: Only call this method, when window closes!
    public void removeAllAWTEventListeners() {
        try {
            // Removes every listener registered on the toolkit, including those added by other
            // windows or code.
            for( AWTEventListener listener : Toolkit.getDefaultToolkit().getAWTEventListeners() ) {
                Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
            }
        } catch (AccessControlException ex) {
        }
    }

}
