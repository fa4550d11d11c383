package de.dalroTra.setting.linearDb;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.property.system.ChangeListener;
import de.dalroTra.setting.linearDb.internal.DbSetting;
import de.dalroTra.setting.linearDb.internal.LinearSetting;

/**
 * Balances two settings for a parameter. In both controls the parameter can be set, one
 * is set linearly and the other in dB.
 */
public class CombinedLinearDbSetting {

    private final LinearSetting linearSetting = new LinearSetting();
    private final DbSetting dbSetting = new DbSetting();

    /**
     * Partners are linked both ways, so either control can update the other. The dB control's name
     * gets the suffix "_dB".
     */
    public CombinedLinearDbSetting(String name) {
        linearSetting.setPartner(dbSetting);
        dbSetting.setPartner(linearSetting);
        linearSetting.setName(name);
        dbSetting.setName(name + "_dB");
    }

    public void setBaseUnit(String baseUnit) {
        linearSetting.getParameter().setBaseUnit(baseUnit);
        // The dB unit is the base unit prefixed with "dB", e.g. "W" becomes "dBW".
        dbSetting.getParameter().setBaseUnit("dB" + baseUnit);
    }

    /**
     * Listeners are registered on the linear setting only.
     */
    public void addListener(ChangeListener... listener) {
        linearSetting.addListener(listener);
    }

    /**
     * Returns the value in linear scale.
     */
    public double value() {
        return linearSetting.value();
    }

    /**
     * Sets the value in linear scale, overruling user.
     */
    public void setValueOverruleUser(double linearValue) {
        // Both settings receive the same linear value. The dB setting is given it in linear form,
        // not in dB.
        linearSetting.setValueParamAndDisplay(ChangePrivilege.CURRENT_USER_CHANGE, linearValue);
        dbSetting.setValueParamAndDisplay(ChangePrivilege.CURRENT_USER_CHANGE, linearValue);
    }

    /**
     * Sets the value in linear scale.
     */
    public void setValue(double linearValue) {
        // As in setValueOverruleUser, the dB setting also receives the linear value.
        linearSetting.setValue(linearValue);
        dbSetting.setValue(linearValue);
    }
}
