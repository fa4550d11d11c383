/*
 * On/off setup labelled "BER measure", defaulting to OFF and offering every Switch value;
 * BaseOfdm.connectBerMeasure reads it to route the detector output.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.Switch;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectBerMeasure extends SelectSetup<Switch> {
  @Override
  protected SelectParameter createParameter() {
    SelectParameter sp = new SelectParameter("BER measure", Switch.OFF);
    sp.addOptions(Switch.values());
    return sp;
  }
}
