/*
 * Placeholder pulse-shape option named "Selectable" with no delay of its own and no filter.
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.system.siso.fir.NormalizedFIR;

public class SelectablePulseShape extends ModemPulseShapeImpl<SelectablePulseShape> {

  public SelectablePulseShape() {
    name("Selectable");
    // Zero delay, so synchronizing discards nothing and only marks the last sample.
    symbolDelaySync(0, SymbolDelaySync.SamplingInstance.LAST);
  }

  @Override
  public NormalizedFIR createPulseShaper(double pathBitDuration) {
    throw new AssertionError("SelectablePulsShapes special handling must assure not to come to this point.");
  }

}
