/*
 * Selectable setup parameter for the pulse shape, labelled "Pulse shape".
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class PulseShapeSetup extends SelectSetup<PulseShape> {

  @Override
  protected SelectParameter createParameter() {
    // The rectangular pulse is the initial selection; the options added below include another
    // RectPulseShape instance.
    PulseShape init = new RectPulseShape();
    SelectParameter sp = new SelectParameter("Pulse shape", init);
    sp.addOptions( SelectablePulsShapes.values() );
    return sp;
  }

}
