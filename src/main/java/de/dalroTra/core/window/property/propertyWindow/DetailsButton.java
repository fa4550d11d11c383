/*
 * Adds a small image button to a property window that raises the window's detail level when
 * clicked. This object is the button's action listener, and addButton places the button in grid
 * column 4, one row above the given row.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.layout.util.ImageButton;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DetailsButton implements ActionListener {

	private PropertyWindow propertyWindow;

	public DetailsButton(PropertyWindow propertyWindow) {
		this.propertyWindow = propertyWindow;
	}

	protected void addButton(int row) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 4;c.gridy = row - 1;
		Button button = getButton();
		propertyWindow.add(button, c);
	}

	private Button getButton() {
		Button button = new ImageButton("/img/logos/extend.png");
		Dimension size = new Dimension(16, 16);
		button.setSize(size);
		button.setMaximumSize(size);
		button.setPreferredSize(size);
		button.addActionListener(this);
		return button;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The window then rebuilds all its rows at the next level that adds visible parameters.
		propertyWindow.incrementDetailLevel();
	}
}
