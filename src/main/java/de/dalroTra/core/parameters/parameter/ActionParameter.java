/*
 * A trigger parameter at GENERAL detail level that carries only a name and an ActionProperty
 * handler holding the code to run; its string form is the name.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.property.system.ActionProperty;

/**
 * An Action-Parameter is a Trigger
 * Der eigentliche Code wird als Handler implementiert.
 */
public class ActionParameter extends DetailLevelParameter implements Cloneable {
	/**
	 * Shadows the protected name of DetailLevelParameter, so getName and toString read this field,
	 * not the inherited one.
	 */
	private String name;
	private ActionProperty handler;
	
	public ActionParameter(String name) {
		super(ParameterDetailLevel.GENERAL);
		this.name = name;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public void setHandler(ActionProperty handler) {
		this.handler = handler;
	}
	
	public ActionProperty getHandler() {
		return handler;
	}
	
	@Override
	public String toString() {
		return name;
	}

	@Override
	public ActionParameter clone() {
		// The shallow clone shares the handler with the original.
		return (ActionParameter) super.clone();
	}
}
