/*
 * Complex receiver that reuses the BasebandDemodulator chain with a complex pulse shaper and a
 * down sampler built on the RF samples per bit. Its createSystems runs at the end of the
 * superclass constructor and replaces the down sampler created there. The constructor then
 * discards the pulse shape's symbol delay.
 */
package de.dalroTra.system.siso.modem.architecture.equivalentBaseband;

import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

/**
 * Demodulates {@link de.dalroTra.core.signal.ComplexSignal}s to Bits

 */
public class EquivalentBasebandDemodulator extends BasebandDemodulator {


  public EquivalentBasebandDemodulator(ModemBuilder modemBuilder) {
    super(modemBuilder);
    name("Complex Demodulator");

     if(modem.pulsShape() != null)
      downSample.throwAwaySignals(modem.pulsShape().getSymbolDelay());
  }

  public void createSystems() {
    int ratio = modem.rfRates().getSamplesPerBit();
    downSample = new SynchronizationDownSample(ratio);
    // Selects the last sample of each bit, so ratio 8 gives sync sample 7.
    downSample.setSyncSample(ratio-1);

    modem.pulsShape().synchronize(downSample);
  }

  @Override
  protected PulseShaperWrapper createPulseShaper() {
    PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();

    pulseShaper.setSymbolDuration(modem.symbolDuration());
    // todo optimiere Demod PulseShaper: (im kühlschrank)
    pulseShaper.setEnergyPerSymbol(modem.demodPulseShaperImpulseResponseEnergy() / 2);
    return pulseShaper;
  }


}
