/*
 * Selectable setup parameter for the modem, labelled "Modem", with the options from
 * Modems.values().
 */
package de.dalroTra.system.siso.modem.modems;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.system.siso.modem.EquivalentBasebandModem;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectModem extends SelectSetup<Modem> {

  @Override
  protected SelectParameter createParameter() {
    // The equivalent baseband modem is the initial selection; ModemBuilder takes it as its
    // default.
    Modem init = new EquivalentBasebandModem();
    SelectParameter sp = new SelectParameter("Modem", init);
    sp.addOptions( Modems.values());
    return sp;
  }

}
