/*
 * Factory whose measures queue signals and draw them on a timer thread, rather than on the
 * caller's thread.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.measure.Parameters;

public class AsynchronousMeasureFactory implements MeasureFactory {

  @Override
  public Measure createMeasure(Parameters parameters, WiringComponentProxy wc) {
    return new AsynchronousMeasure(parameters, wc);
  }
}
