/*
 * Complex baseband transmitter that keeps BasebandModulator's upsample-then-shape chain and its
 * energy rule. It swaps in a complex pulse shaper and a complex upsampler.
 */
package de.dalroTra.system.siso.modem.architecture.equivalentBaseband;

import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToComplexUpsample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

/**
 * Modulator to modulate {@link de.dalroTra.core.signal.ComplexSignal}s
 *
 */
public class EquivalentBasebandModulator extends BasebandModulator {

  public EquivalentBasebandModulator(ModemBuilder modemBuilder) {
    super(modemBuilder);
    name("Complex Baseband Modulator");
  }

  @Override
  protected PulseShaperWrapper createPulseShaper() {
    PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();

    pulseShaper.setSymbolDuration(modem.symbolDuration());
    pulseShaper.setEnergyPerSymbol(modem.rates().getTransmissionPower() * modem.symbolDuration());
    return pulseShaper;
  }

  public void createSystems() {
    // The ratio is the baseband samples per bit from rates(), whereas
    // EquivalentBasebandDemodulator uses rfRates().
    upsample = new ToComplexUpsample(modem.rates().getSamplesPerBit());
  }

}
