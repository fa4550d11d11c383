/*
 * Creates an AWT button that reports its clicks here and runs the subclass's action() on a
 * matching command.
 */
package de.dalroTra.window.main.simulationMenu.setup.parts;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class GenericButton implements ActionListener {

	private String label;

	public Button createButton(String label) {
		this.label = label;
		Button okButton = new Button(label);
		okButton.addActionListener(this);
		return okButton;
	}

	public Button createOkButton() {
		return createButton("OK");
	}

	// ActionListener interface:
	public void actionPerformed(ActionEvent actionEvent) {
		String cmd = actionEvent.getActionCommand();
		// An AWT button's action command defaults to its label, so only the most recently created
		// label matches.
		if (cmd.equals(label)) {
			action();
		}
	}

	protected abstract void action();

}
