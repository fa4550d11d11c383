/*
 * Creates a measure for the given parameters and wiring component; each implementation decides how
 * the measure draws.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.measure.Parameters;

public interface MeasureFactory {
  Measure createMeasure(Parameters parameters, WiringComponentProxy wc);
}
