/*
 * Base for a pair of settings that mirror each other: each holds its partner, and a user change to
 * one pushes its value() into the partner's parameter and display.
 */
package de.dalroTra.setting.linearDb.internal;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;
import de.dalroTra.window.main.simulationMenu.settings.DoubleSetting;

public abstract class LinearDbSetting extends DoubleSetting {

	protected String name;
	protected LinearDbSetting partner;

	public void setName(String name) {
		this.name = name;
		// The name is stored first because subclasses read it in createParameter.
		initParameter();
	}
	
	public void setPartner(LinearDbSetting partner) {
		this.partner = partner;
	}
	
	@Override
	public void userChangedThisParameterProcessDependencies(Parameters parameters) {
		// setPartner must have been called before any user change, or partner is null here.
		partner.setValueParamAndDisplay(ChangePrivilege.CURRENT_USER_CHANGE, value());
	}

}
