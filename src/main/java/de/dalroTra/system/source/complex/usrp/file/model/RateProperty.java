/*
 * When the user changes the rate, writes the value into the source sampling-rate setup, updates
 * its dependent display and restarts the run wiring.
 */
package de.dalroTra.system.source.complex.usrp.file.model;

import de.dalroTra.RunWiring;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;

public class RateProperty extends DoubleProperty {

    /**
     * Must be set through setRunWiring before any user change, since the change handler calls
     * restart on it.
     */
    RunWiring runWiring;

    public RateProperty() {
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters parameters) {
        new SourceSamplingRateSetup().setValueParamAndDisplay(ChangePrivilege.ENFORCE_DEPENDENCY, value()); //todo USRP osci

        new SourceSamplingRateSetup().setDependentDisplayValue(value());

    runWiring.restart();
    }


    public void setRunWiring(RunWiring runWiring) {
        this.runWiring = runWiring;
    }
}
