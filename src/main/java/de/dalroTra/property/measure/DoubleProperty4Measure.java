/*
 * Base for double-valued properties bound to a measure's parameters. The constructor attaches the
 * given parameters, then passes the parameter from createParameter to setParameterIfnotSet.
 */
package de.dalroTra.property.measure;

import de.dalroTra.measure.Parameters;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceDoubleProperty;

public abstract class DoubleProperty4Measure extends MultiInstanceDoubleProperty {

    public DoubleProperty4Measure(Parameters parameters) {
        setParameters(parameters);
        setParameterIfnotSet(createParameter());
    }


}
