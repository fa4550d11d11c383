/*
 * Shows an error message in a text field inside a 250x80 dialog that cannot be resized. The title
 * names the wiring component that reported the error. The dialog becomes visible from the
 * constructor and hides and disposes itself when its close button is used.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ErrorWindow extends Dialog {
	
    private static final long serialVersionUID = -9006216424680814691L;
    WiringComponentImpl myWiringComponent;

	public ErrorWindow(Frame parent, WiringComponentImpl myWiringComponent, String message) {
		// getName is called on the component before anything else, so a null component throws a
		// NullPointerException here.
		super(parent, "Error Message from " + myWiringComponent.getName());
        enableCloseDialog();

        add(new TextField(message));
        this.myWiringComponent = myWiringComponent;

        setSize(250, 80);

        setVisible(true);		
    }
		
    public boolean isResizable() {
        return false;
    }
	
    public void enableCloseDialog() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
              setVisible(false);
              dispose();
            }
        });
    }
}
