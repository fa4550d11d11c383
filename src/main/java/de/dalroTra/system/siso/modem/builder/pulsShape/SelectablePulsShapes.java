/*
 * Supplies the pulse shapes offered in the selection parameter.
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.system.siso.modem.pulseShape.misc.NilPulseShape;
import de.dalroTra.system.siso.modem.pulseShape.misc.Sinc;
import de.dalroTra.system.siso.modem.pulseShape.msk.HalfSinePulseShape;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.pulseShape.raisedCosine.RootRaisedCosine;

public class SelectablePulsShapes {

  public static PulseShape[] values() {
    // A new array of new instances is built on each call, so callers never share these pulse-shape
    // objects with one another.
    PulseShape[] values = {
      new RectPulseShape(),
      new HalfSinePulseShape(),
      new RootRaisedCosine(),
      new NilPulseShape(),
      new Sinc(),
      new SelectablePulseShape()
    };
    return values;
  }

}
