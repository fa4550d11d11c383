/*
 * Simulation setup switch for detail labels, off by default and hidden by its detail level;
 * SelectSetup calls createParameter() on construction and again in renewInstances() to refresh the
 * options.
 */
package de.dalroTra.window.main.simulationMenu.setup.subclasses;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.Switch;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class ShowDetailLabelsSetup extends SelectSetup<Switch> {

    @Override
    protected SelectParameter createParameter() {
        SelectParameter sp = new SelectParameter("Show detail labels", Switch.OFF);
        sp.detailLevel(ParameterDetailLevel.HIDDEN);
        sp.addOptions(Switch.values());
        return sp;
    }

}
