/*
 * Shows a list of strings in a new frame, one string per line in a text area, and makes the frame
 * visible as soon as it is constructed.
 */
package de.dalroTra.core.util;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class SystemOutFrame {


	public SystemOutFrame(List<String> list) {
		// creates a visible system.out frame 

		JFrame theFrame = new JFrame();
        theFrame.setTitle("System.out Frame");
        theFrame.setSize(500, 500);
        theFrame.setLocation(550, 400);
		JPanel mainPanel = new JPanel();
		JTextArea systemOutText = new JTextArea(5, 25);
		for (String text : list) {
			systemOutText.append(text + "\n");
		}
		mainPanel.add(systemOutText);
		theFrame.getContentPane().add(mainPanel);
		// pack() resizes the frame to the panel's preferred size, so the 500x500 size set above
		// does not last.
		theFrame.pack();
		
        theFrame.setVisible(true);
	}

}
