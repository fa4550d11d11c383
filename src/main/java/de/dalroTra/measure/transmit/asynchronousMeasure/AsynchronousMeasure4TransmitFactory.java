package de.dalroTra.measure.transmit.asynchronousMeasure;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeasureFactory;
import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.measure.Parameters;

/**
 * Creates measures that hand the samples to the transmit meter in blocks of float I/Q values.
 */
public class AsynchronousMeasure4TransmitFactory implements MeasureFactory {

  @Override
  public Measure createMeasure(Parameters parameters, WiringComponentProxy wc) {
    return new AsynchronousMeasure4Transmit(parameters, wc);
  }
}
