package de.dalroTra.system.siso.modem.architecture.offsetQuadrature;

import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.siso.modem.architecture.quadrature.QuadratureDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

public class OffsetQuadratureDemodulator extends QuadratureDemodulator {

  public OffsetQuadratureDemodulator(ModemBuilder modem) {
    super(modem);
    name("Offset quadrature demodulator");
  }

  @Override
    protected void synchronizeDownSamples() {
      int ratio = modem.rfRates().getSamplesPerBit();

      ((SynchronizationDownSample) downSampleI).throwAwaySignals(0 + modem.pulsShape().getSymbolDelay());
      ((SynchronizationDownSample) downSampleQ).throwAwaySignals(1 + modem.pulsShape().getSymbolDelay());

      downSampleI.setSyncSample(ratio -1);
      downSampleQ.setSyncSample(ratio/2 -1);
    }

}
