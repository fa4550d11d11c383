/*
 * Placeholder modem built on VoidSystem that accepts pulse-shape switches without effect and
 * reports a NilPulseShaper as its pulse shaper.
 */
package de.dalroTra.system.siso.modem.architecture.nil;

import de.dalroTra.system.siso.VoidSystem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.interfaces.BaseBandModem;
import de.dalroTra.system.siso.modem.pulseShape.misc.NilPulseShaper;

public class VoidModemSystem extends VoidSystem implements BaseBandModem {

  @Override
  public BaseBandModem switch2PulseShape(PulseShape pulseShape) { return this ; }

  @Override
  public de.dalroTra.system.System getPulseShaper() { return new NilPulseShaper(); }
}
