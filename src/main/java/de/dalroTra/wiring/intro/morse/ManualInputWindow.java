/*
 * Shows an input window for a MorseGenerator, with a text area in row 0, an optional error line in
 * row 1 and a Submit button in row 2, stacked by GridBagLayout. Submitting clears any error text
 * and passes the whole text area content to the generator's addText. The constructor builds the
 * layout, text area and button before initWindow sizes and shows the window, because
 * notifyWindowResized reads textArea. Resizing recomputes how many text rows fit.
 */
package de.dalroTra.wiring.intro.morse;

import de.dalroTra.core.window.Window;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.window.main.simulationMenu.setup.parts.GenericButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextArea;

/**
 * Frame to submit a text to translate into a morse signal. 
 *
 */
public class ManualInputWindow extends Window {

	private static final long serialVersionUID = 6762418282694402069L;

	private int rows = 10;

	private int columns = 17;

	private TextArea textArea;
	
	private TextArea errorMessageField;

	/**
	 * The morseGenerator to which this input frame belongs.
	 */
	MorseGenerator morseGenerator; 

	private Dimension currentSize; 
 

	public ManualInputWindow(MorseGenerator morseGenerator, String title) {
		super(morseGenerator.getImplementation().getParent(), title);  
		this.morseGenerator = morseGenerator;  
		initLayout();
		initTextArea();  
		addOkButton();
		initWindow(morseGenerator.getImplementation());
	} 


	private void initLayout() {
		setLayout(new GridBagLayout()); 
	} 


	private void initTextArea() { 
		textArea = new TextArea("", rows, columns, TextArea.SCROLLBARS_VERTICAL_ONLY); 
		textArea.setFont(new Font("Courier", Font.PLAIN, 12));
		textArea.setText("Enter text"); 
		addAtRow(textArea, 0);   
	} 

	
	
	public void showErrorMessage(String errorMessage) {
		// The error field is created on first use and reused afterwards, and pack refits the
		// window to it.
		if (errorMessageField == null)  { 
			errorMessageField = new TextArea(errorMessage,  1, columns ,TextArea.SCROLLBARS_NONE);
			errorMessageField.setEditable(false);  
			errorMessageField.setFont(new Font("Courier", Font.BOLD, 12));
			addAtRow(errorMessageField, 1);
		}  
		errorMessageField.setText(errorMessage);
		pack();
	}
	
	
	private void hideErrorMessageField() {
		if (errorMessageField != null) {
			errorMessageField.setText("");
			pack();
		}
	}


	private void addOkButton() {
		// Ok Button
		GenericButton okButton = new GenericButton() {  
			@Override
			protected void action() {
				hideErrorMessageField();
				morseGenerator.addText(textArea.getText());
			}
		}; 
		addAtRow(okButton.createButton("Submit"), 2);	 
	}



	/**
	 * Each component sits in column 0 at the given row, so the row numbers fix the top-to-bottom
	 * order.
	 */
	private void addAtRow(Component comp, int row) {
		GridBagConstraints c = new GridBagConstraints(); 
		c.gridx = 0;
		c.gridy = row;	 
		add(comp, c); 
	}  


	@Override 
	public void closeWindow() { } 

	protected void initWindow(WiringComponentImpl owner) {  
		currentSize = new Dimension(148, 430);
		setSize(currentSize);
		notifyWindowResized();
		setLocation(420, 70);
		pack();  
		setVisible(true); 
	} 


	@Override
	protected void notifyWindowResized() {  
		// Only a real size change updates the rows. For example, a height of 430 gives 430/15 - 5
		// = 23 rows, and two fewer once the error field exists.
		if (!currentSize.equals(getSize())) {
			currentSize = getSize();
			int fittingRows = currentSize.height/15 - 5;
			fittingRows -= errorMessageField == null ? 0 : 2;
			textArea.setRows(fittingRows);
			repaint();
		}
	} 

	public void displaySignal(String display) {
		textArea.setText(display); 
	}




}
