/*
 * AWT window that stacks three rows in a GridBagLayout. Row 0 is an editable text area pre-filled
 * with eight " 1,000 +0,000i" lines. Row 1 is an error field that is only created on the first
 * error. Row 2 is a Submit button. Submit places the text in a one-slot queue, and getInput()
 * takes it from there, so the calling thread waits until the user submits. Resizing recomputes how
 * many text rows fit.
 */
package de.dalroTra.system.source.complex.manualInput;

import de.dalroTra.core.window.Window;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.window.main.simulationMenu.setup.parts.GenericButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextArea;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class ManualInputWindow extends Window {

	private static final long serialVersionUID = 6762418282694402069L;
	private int rows = 12;
	private int columns = 17;	// a row " 1,000 +0,000i" and the message "Check format!" fit
	private TextArea textArea;
	private TextArea errorMessageField;
	/**
	 * The capacity is 1, so a second Submit replaces the previous text if getInput() has not
	 * taken it yet.
	 */
	private BlockingQueue<String> inputQueue = new ArrayBlockingQueue<>(1);

	/**
	 * Last size handled by notifyWindowResized(), used to skip calls where the size has not
	 * changed.
	 */
	private Dimension currentSize;

	public ManualInputWindow(WiringComponentImpl wc, String title) {
		super(wc.getParent(), title);
		
		initLayout();
		initTextArea();
		addOkButton();
		// initWindow runs last because notifyWindowResized() reads currentSize and textArea, and
		// pack() needs the components already added.
		initWindow(wc);
	}

	private void initLayout() {
		setLayout(new GridBagLayout());
	}

	private void initTextArea() {
		textArea = new TextArea("", rows, columns, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea.setFont(new Font("Courier", Font.PLAIN, 12));
		textArea.setEditable(true);

		String complexSignal = " 1,000 +0,000i";
		String text = "";
		// The eight sample lines serve as a template; the comma decimals parse because
		// SignalStrings replaces ',' with '.'.
		for (int i = 0; i < 8; i++) {
			text += complexSignal + "\n";
		}
		textArea.setText(text + "\n");
		
		addAtRow(textArea, 0);
	}

	public void showErrorMessage(String errorMessage) {
		if (errorMessageField == null) {
			// Created on first use and placed at row 1, between the text and the button; later
			// calls only replace its text.
			errorMessageField = new TextArea(errorMessage, 1, columns, TextArea.SCROLLBARS_NONE);
			errorMessageField.setEditable(false);
			errorMessageField.setFont(new Font("Courier", Font.BOLD, 12));
			addAtRow(errorMessageField, 1);
		}
		errorMessageField.setText(errorMessage);
		pack();
		
	}

	private void hideErrorMessageField() {
		if (errorMessageField != null) {
			// Only the text is cleared; the component stays in the layout.
			errorMessageField.setText("");
			pack();
		}
	}

	private void addOkButton() {
		GenericButton okButton = new GenericButton() {

			@Override
			protected void action() {
				hideErrorMessageField();
				// offer() returns false on a full queue, so clearing first ensures the newest text
				// is the one enqueued.
				inputQueue.clear();
				inputQueue.offer(textArea.getText());
			}
		};

		addAtRow(okButton.createButton("Submit"), 2);
	}

	private void addAtRow(Component comp, int row) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		add(comp, c);
	}

	public String getInput() {
		String input = null;
		try {
			// This blocks until Submit is pressed. If the thread is interrupted, it throws.
			input = inputQueue.take();
		} catch (InterruptedException e) {
			// Restores the interrupt flag before wrapping, so code further up can still see that
			// the thread was interrupted.
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
		return input;
	}
	
	protected void initWindow(WiringComponentImpl owner) {
		currentSize = new Dimension(148, 260);
		setSize(currentSize);
		notifyWindowResized();
		setLocation(owner.getMainParameters().getLocation());
		pack();
		setVisible(true);
	}

	@Override
	protected void notifyWindowResized() {
		if (!currentSize.equals(getSize())) {
			currentSize = getSize();
			// Integer division: a height of 260 gives 260/15 = 17, minus 7 = 10 rows, or 8 once
			// the error field exists.
			int fittingRows = currentSize.height / 15 - 7;
			fittingRows -= errorMessageField == null ? 0 : 2;
			textArea.setRows(fittingRows);
			repaint();
		}

	}
	
	/**
	 * Replaces the whole content of the text area.
	 */
	public void displaySignal(String display) {
		textArea.setText(display);
	}

	@Override
	public void closeWindow() {
	}

}
