/*
 * Shows a titled message in an 80-column text area with an OK button that hides and disposes the
 * dialog, placed 200 pixels right of and 150 pixels below the parent's top-left corner.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.main.MainWindow;

import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MessageDialog extends Window implements ActionListener {
	
    private static final long serialVersionUID = -9006216424680814691L;

	public MessageDialog(MainWindow parent, String title, String message) {
		super(parent, title);
        Point parloc = parent.getLocation();
        setLocation(parloc.x+200, parloc.y+150);
        setLayout(new GridLayout(3, 1));
        // The row count grows by one for every 80 characters, plus two, with a cap of five. A
        // 100-character message gives 2+1=3 rows, and any message of 240 or more characters gives
        // 5.
        int rows = Math.min(5, 2+message.length()/80);
        TextArea textArea = new TextArea(message, rows, 80);
        add(textArea);
        Panel south = new Panel();
        Button ready = new Button("OK");
        ready.addActionListener(this);
        south.setLayout(new GridLayout(1, 2));
        south.add(ready);
        
        add(south);
        pack();
        setVisible(true);
	}

	public void actionPerformed(ActionEvent ae)  {
	      setVisible(false);
	      dispose();
    }


}
