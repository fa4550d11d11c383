/*
 * Stores its parameter with unit "dB" (default 0.0) while callers deal in linear values: value()
 * passes the stored number through Math2.getPower, and both setters pass their linear argument
 * through Math2.getPowerDb before handing it to the superclass.
 */
package de.dalroTra.setting.linearDb.internal;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.util.Math2;
import de.dalroTra.window.main.simulationMenu.settings.DoubleSetting;

public class DbSetting extends LinearDbSetting {

	@Override
	protected DoubleParameter createParameter() {
		// Reads name, which setName assigns just before it calls initParameter.
		return new DoubleParameter(name, "dB", 0.0);
	}

	@Override
	public double value(){
		return Math2.getPower(super.value());
	}
	
	@Override
	public void setValueParamAndDisplay(ChangePrivilege privilege, double linearValue){
		super.setValueParamAndDisplay(privilege, Math2.getPowerDb(linearValue));
	}

	@Override
	public DoubleSetting setValue(double linearValue) {
		return super.setValue(Math2.getPowerDb(linearValue));
	}

	
	
}
