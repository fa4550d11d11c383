package de.dalroTra.window.main.simulationMenu.setup;

import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceDoubleProperty;

/**
 *  Abstract class to deliver simulation-setup-values.
 *  These parameters are displayed in a SimulationSetup window.
 *
 *  Values in this class are normally single objects (not multi instances),
 *  but as a Double-property they obey the multiApplet-restart/reset.
 */
public abstract class DoubleSetup extends MultiInstanceDoubleProperty {

    protected DoubleSetup() {
        setParameters(MultiApplet.getSimulationSetupParameters());
        setParameterIfnotSet(createParameter());
    }

    /**
     * A value set from code never overrides one the user has already changed; the call is then
     * ignored but still returns this.
     */
    @Override
    public DoubleSetup setValue(double value) {
        if (!getParameter().hasUserChangedParameter())
            super.setValue(value);
        return this;
    }


}
