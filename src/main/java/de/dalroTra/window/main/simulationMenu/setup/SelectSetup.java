/*
 * Base for select-type simulation setup values bound to MultiApplet's simulation setup parameters
 * and registered with MultiApplet. Ordinary setValue calls stop taking effect once the user has
 * changed the parameter, while privileged setValue calls always pass through.
 */
package de.dalroTra.window.main.simulationMenu.setup;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceSelectProperty;

public abstract class SelectSetup<T> extends MultiInstanceSelectProperty<T> {

	public SelectSetup() {
		setParameters(MultiApplet.getSimulationSetupParameters());
		setParameterIfnotSet(createParameter());

		MultiApplet.addSelectSetup(this);
	}

	@Override
	public SelectProperty<T> setValue(T value) {
		if (!getParameter().hasUserChangedParameter())
			super.setValue(value);
		return this;
	}

	@Override
	public SelectProperty<T> setValue(ChangePrivilege actor, T value) {
		super.setValue(actor, value);
		return this;
	}

	@Override
	protected void setParameterIfnotSet(SelectParameter parameter) {
		setKey(parameter);

		// If the shared set already holds a parameter, that parameter is kept and this instance
		// reads its value, so an earlier user choice survives a new instance.
		if (getParameter() == null)
			setParameter(parameter);
		else {
			updateValue(); // here we could also refresh the selectable options !
		}
	}

	public void renewInstances() {
		updateValue();

		// update possible values for this component:
		getParameter().setOptions(createParameter());

		getParameter().setValue(getValue().toString());
		updateValue();
	}

	public String toString() {
		// Example: value A with keys A and B gives "A (Possible values: A, B, )", trailing
		// separator included.
		String result = getValue().toString() + " (Possible values: ";
		getParameter().selectableValueKeys();
		for (String selectableValue : getParameter().selectableValueKeys())
			result += selectableValue + ", ";
		return result + ")";
	}

}
