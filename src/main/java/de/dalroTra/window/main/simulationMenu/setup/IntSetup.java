package de.dalroTra.window.main.simulationMenu.setup;

import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceIntProperty;

/**
 *  Abstract class to deliver simulation-setup-values.
 *  These parameters are displayed in a SimulationSetup window.
 *
 *  Values in this class are normally single objects (not multi instances),
 *  but as a Int-property they obey the multiApplet-restart/reset.
 */
public abstract class IntSetup extends MultiInstanceIntProperty {

    protected IntSetup() {
        setParameters(MultiApplet.getSimulationSetupParameters());
        setParameterIfnotSet(createParameter());
    }

    /**
     * Once the user has changed the parameter, values set from code are ignored, so the user's
     * choice is kept.
     */
    @Override
    public IntProperty setValue(int value) {
        if (!getParameter().hasUserChangedParameter())
            super.setValue(value);
        return this;
    }

}
