/*
 * Offset quadrature transmitter that replaces the quadrature modulator's I/Q splitter with
 * IqSplitterShiftedInphaseBit and halves the upsampling factor of each branch.
 */
package de.dalroTra.system.siso.modem.architecture.offsetQuadrature;

import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.modem.architecture.quadrature.QuadratureModulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter.IqSplitterShiftedInphaseBit;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

public class OffsetQuadratureModulator extends QuadratureModulator {

  public OffsetQuadratureModulator(ModemBuilder modem) {
    super(modem);
    name("Offset quadrature modulator");
  }

  @Override
  protected void createIqSplitter() {

    int ratio = modem.rfRates().getSamplesPerBit();

    iqSplitter    = new IqSplitterShiftedInphaseBit();

    // Each branch upsamples by half the RF samples per bit, so 8 gives 4; integer division rounds
    // an odd ratio down.
    upsampleI     = new Upsample(ratio/2);
    upsampleQ     = new Upsample(ratio/2);

  }

}
