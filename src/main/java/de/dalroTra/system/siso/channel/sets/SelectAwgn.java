/*
 * Offers the AWGN on/off choice as a selection parameter named "AWGN", listing every Switch value
 * with ON as the default.
 */
package de.dalroTra.system.siso.channel.sets;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.Switch;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectAwgn extends SelectSetup<Switch> {

    protected SelectParameter createParameter() {
        SelectParameter sp = new SelectParameter("AWGN", Switch.ON);
        sp.addOptions(Switch.values());
        return sp;
    }
}
