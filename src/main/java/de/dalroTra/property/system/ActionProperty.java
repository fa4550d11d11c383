/*
 * Button-like entry in a Parameters map whose action is handled by a subclass. The constructor
 * creates an ActionParameter under the given name and registers this listener as its handler;
 * detailLevel later finds that parameter again by the same name.
 */
package de.dalroTra.property.system;

import de.dalroTra.core.parameters.parameter.ActionParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.Parameters;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class ActionProperty implements ActionListener {

	public Parameters params;
	private String key;

	public ActionProperty(Parameters params, String name) {
		this.params = params;
		this.key = name;
		// The name serves both as the map key and as the parameter's name.
		setParameter(new ActionParameter(name));
	}

	private void setParameter(ActionParameter actionParameter) {
		params.put(key, actionParameter);
		// Makes this instance the parameter's handler; storing a second ActionProperty under the
		// same name replaces the entry.
		actionParameter.setHandler(this);
	}

	public void detailLevel(ParameterDetailLevel detailLevel) {
		params.getActionParameter(key).detailLevel(detailLevel);
	}

    @Override
    abstract public void actionPerformed(ActionEvent e);

}
