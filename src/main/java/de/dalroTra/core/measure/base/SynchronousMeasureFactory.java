/*
 * Factory for measures that draw directly on the caller's thread, unlike the timer-driven
 * AsynchronousMeasureFactory.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.measure.Parameters;

public class SynchronousMeasureFactory implements MeasureFactory {

  @Override
  public Measure createMeasure(Parameters parameters, WiringComponentProxy wc) {
    return new SynchronousMeasure(parameters, wc);
  }
}
