/*
 * Supplies the modems offered in the modem selection parameter.
 */
package de.dalroTra.system.siso.modem.modems;

import de.dalroTra.system.siso.modem.AnalyticBandpassModem;
import de.dalroTra.system.siso.modem.BandpassComplexModem;
import de.dalroTra.system.siso.modem.EquivalentBasebandModem;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.OffsetQuadratureModem;
import de.dalroTra.system.siso.modem.QuadratureModem;
import de.dalroTra.system.siso.modem.QuadratureModemOptical;
import de.dalroTra.system.siso.modem.VoidModem;

public class Modems {

  public static Modem[] values() {
    // A new array of new modem instances is built on each call; the EquivalentBasebandModem here
    // is a separate object from SelectModem's initial one.
    Modem[] values = {
        new QuadratureModem(),
        new OffsetQuadratureModem(),
        new BandpassComplexModem(),
        new AnalyticBandpassModem(),
        new EquivalentBasebandModem(),
        new VoidModem(),
        new QuadratureModemOptical()
    };
    return values;
  }

}
