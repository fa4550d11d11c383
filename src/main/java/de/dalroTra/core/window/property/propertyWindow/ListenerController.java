/*
 * Turns user input from a property window's text fields, buttons, scrollbars and choices into
 * parameter updates, then rewrites the view from the window's current parameters. Each control is
 * matched to its parameter by the component's name, which serves as the parameter key. Every
 * handler follows the same order: it updates the parameter through ParametersUpdater, notifies the
 * window so its controller sees the change, then redisplays. The view arrays are indexed by each
 * parameter's position in the visible collections, so those collections must follow the order in
 * which the view added its rows.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.layout.util.ImageButton;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.window.MessageDialog;
import de.dalroTra.core.window.main.MainWindow;

import java.awt.Component;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.EventObject;

/**
 * ListenerController is the controller in MVC
 * manages the property window.
 *
 * This listener listens to the text fields, buttons,
 * scrollbars and choices of the view.
 */
public class ListenerController
	implements ActionListener,AdjustmentListener,ItemListener {

	private PropertyWindow propertyWindow;
	private PropertyWindowView propertyWindowView;


	/**
	 * Constructor ListenerController
	 * saves window and view
	 */
	public ListenerController(
		PropertyWindow propertyWindow, PropertyWindowView propertyWindowView
	) {
		this.propertyWindow = propertyWindow;
		this.propertyWindowView = propertyWindowView;
	}


	/**
	 * ActionListener TextField (Enter or Focus lost)
	 * ActionListener Button
	 *
	 * gets action from view
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		Parameter changedParameter = getParameter(event);

		if(event.getSource() instanceof TextField) {
			TextField source = (TextField) event.getSource();
			String value = source.getText();
			// Text that is no number changes nothing, nor is it notified; the user is told why.
			if (!Text2Double.isDouble(value))
				new MessageDialog((MainWindow) propertyWindow.getOwner(), propertyWindow.getTitle(),
						changedParameter.getDisplayName() + ": \"" + value + "\" is not a number.");
			else {
				ParametersUpdater.updateParamsFromTextfield(changedParameter, value);
				propertyWindow.notifyParameterChanged(changedParameter);
			}
		}
		else if(event.getSource() instanceof ImageButton) {
			// An image button wired to this listener commits the controller's pending parameter
			// changes to the display instead of changing a single parameter.
			propertyWindow.commitParameterChanges2Display();
		}

		// Redisplay runs on every path, so a rejected text is overwritten by the parameter's
		// current value.
		displayParameterValues();
    }
	
    
	/**
	 * AdjustmentListener Scrollbar gets action from view
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent event) {
		Parameter changedParameter = getParameter(event);
		// The scrollbar's integer position is passed on, and the parameter maps it to its own
		// value range.
		adjustmentValueChanged(changedParameter, event.getAdjustable().getValue());
	}


	/**
	 * Takes a parameter and a raw scrollbar position directly and runs the same update, notify and
	 * redisplay steps as the event handler.
	 */
	public void adjustmentValueChanged(Parameter changedParameter, int intValue) {
		ParametersUpdater.updateParameterFromScrollbar(changedParameter, intValue);
		propertyWindow.notifyParameterChanged(changedParameter);
		displayParameterValues();
	}


	private Parameter getParameter(EventObject event) {
		String key = getParameterKey(event);
		return propertyWindow.getParameter(key);
	}

	
	private String getParameterKey(EventObject event) {
		// The component name is the parameter key; a source that is not a Component fails this
		// cast with a ClassCastException.
		return ((Component)event.getSource()).getName();
	}
    	

	/**
	 * ItemListener Choice gets action from view
	 */
	@Override
	public void itemStateChanged(ItemEvent event) {
		String key = getParameterKey(event);
		// The selected item's text becomes the new value of the select parameter.
		String itemStr = event.getItem().toString();

		SelectParameter changedSelectParameter = propertyWindow.getSelectParameter(key);
		ParametersUpdater.updateSelectParameter(changedSelectParameter,itemStr);
		propertyWindow.notifyParameterChanged(changedSelectParameter);

		displayParameterValues();

		// names needed to be updated as
		// they may have text with selectParameter
		setNameFields(propertyWindow.getVisibleParameters());
		setChoices(propertyWindow.getVisibleSelectParameterKeys());
	}


	/**
	 * take view param and update view
	 */
	protected void displayParameterValues() {
		// Changeable parameters come first, then read-only ones, which matches the order in which
		// the view built its rows.
		Collection<Parameter> visibleParameters
		= propertyWindow.getVisibleParameters();
		setScrollbars(visibleParameters);
		setTextFields(visibleParameters);
		setChoices(propertyWindow.getVisibleSelectParameterKeys());
	}


	private synchronized void setScrollbars(Collection<Parameter> params) {
		int i = 0;
		for(Parameter para : params) {
			// Read-only rows keep their scrollbar unchanged, but the index still advances so later
			// parameters stay aligned with their rows.
			if (!para.getDetailLevel().isReadOnly()) {
				int tmpint = para.getScrollIntValue();
				if (tmpint != propertyWindowView.scrollbarField[i].getValue()) {
					propertyWindowView.scrollbarField[i].setValue(tmpint);
				}
			}
			i++;
		}
	}

	private synchronized void setChoices(Collection<String> keys) {
		int i = 0;
		for(String key : keys) {
			// Each key's current value is selected by its string form, so the choice items must
			// carry the same strings.
			propertyWindowView.selectable[i].select(
					propertyWindow.getSelectParameter(key).getValue().toString());
			i++;
		}
	}
	
	private synchronized void setTextFields(Collection<Parameter> params) {
		int i = 0;
		for(Parameter para : params) {
			propertyWindowView.valueTextField[i].setText(para.getDisplayValueStr());
			propertyWindowView.unitLabel[i].setText(para.getUnitStr());
			i++;
		}
	}
	
	private synchronized void setNameFields(Collection<Parameter> params) {
		int i = 0;
		for(Parameter para : params) {
			propertyWindowView.nameLabel[i].setText(para.getDisplayName());
			i++;
		}
	}

}
