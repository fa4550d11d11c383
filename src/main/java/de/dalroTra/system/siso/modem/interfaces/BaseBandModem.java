/*
 * Interface for modems whose pulse shaper can be replaced, and exposed, as a System.
 */
package de.dalroTra.system.siso.modem.interfaces;

import de.dalroTra.system.System;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;

public interface BaseBandModem extends System {


  BaseBandModem switch2PulseShape(PulseShape pulseShape);

  System getPulseShaper();

}
