/*
 * When the user changes the frequency, pushes the value into a UsrpFrequencySetup with dependency
 * enforcement and updates that setup's dependent display.
 */
package de.dalroTra.system.source.complex.usrp.file.model;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.setup.doublevalue.UsrpFrequencySetup;

public class FrequencyProperty extends DoubleProperty {

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters parameters) {
        new UsrpFrequencySetup().setValueParamAndDisplay(ChangePrivilege.ENFORCE_DEPENDENCY, value());
        new UsrpFrequencySetup().setDependentDisplayValue(value());
    }
}
