/*
 * Builds a key event listener for a Window by registering actions for plus, down arrow, C, V and
 * S. Each action calls one of the window's detail, copy, paste or save hooks. Every action first
 * checks that the window is focused, so a key press does nothing for a window without focus.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.main.key.KeyAction;

import java.awt.event.KeyEvent;

public class KeyActionCreator {
    private Window window;

    public WindowKeyEventListener createKeyEventListener(Window window) {
        // The actions read this field each time they run, so one creator should serve one window
        // only; passing another window would retarget every action the creator has already
        // registered.
        this.window = window;
        WindowKeyEventListener keyEventListener = new WindowKeyEventListener();  
        addKeyActions(keyEventListener);
        return keyEventListener;
    }

    private void addKeyActions(WindowKeyEventListener keyEventListener) {
        
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_PLUS) {
            public void action() {
                if(!window.isFocused()) return;
                // Ctrl+plus shows all details, while plus alone shows more details.
                if(event.isControlDown())
                    window.showAllDetails();
                else
                    window.showMoreDetails();
            }
        });
        
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_DOWN) {
            public void action() {
                if(!window.isFocused()) return;
                // The down arrow shows all details without needing Ctrl.
                window.showAllDetails();
            }
        });
        
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_C) {
            public void action() {
                if(!window.isFocused()) return;
                // C and V act only while Ctrl is held, giving Ctrl+C copy and Ctrl+V paste.
                if(event.isControlDown())
                    window.copy();
            }
        });
        
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_V) {
            public void action() {
                if(!window.isFocused()) return;
                if(event.isControlDown())
                    window.paste();
            }
        });
        
        keyEventListener.addKeyEvent(new KeyAction(KeyEvent.VK_S) {
            public void action() {
                if(!window.isFocused()) return;
                // S saves with or without Ctrl held.
                window.save();
            }
        });
    }
}
