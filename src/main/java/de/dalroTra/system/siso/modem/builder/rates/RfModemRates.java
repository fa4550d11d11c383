/*
 * Rates for bandpass (RF) modems: adds a carrier frequency and a phase offset to ModemRates. It
 * overrides the chained setters covariantly so chains keep the RfModemRates type, and it doubles
 * the demodulator's pulse-shaper energy.
 */
package de.dalroTra.system.siso.modem.builder.rates;

import de.dalroTra.setup.doublevalue.BitrateSetup;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;

public class RfModemRates extends ModemRates {

  public static RfModemRates createDefaultRates() {
    // 1 µs bit duration (then scaled by the OFDM ratio in bitDuration), 4 MHz carrier, full
    // transmission power.
    return new RfModemRates().bitDuration(1E-6).carrierFrequency(4E6).transmissionPower(new TransmissionPower().getFullTransmissionPower());
  }

  private double carrierFrequency;
  /**
   * carrierFrequency has no initializer and stays 0 until carrierFrequency(...) sets it.
   */
  private double phaseOffset = 0;

  {
    // Runs after the ModemRates initializer; it sets the default bit duration from BitrateSetup,
    // so the bit duration is never left at zero.
    bitDuration(new BitrateSetup().getBitDuration());
  }

  public RfModemRates carrierFrequency(double carrierFrequency) {
    this.carrierFrequency = carrierFrequency;
    return this;
  }

  public RfModemRates phaseOffset(double phaseOffset) {
    this.phaseOffset = phaseOffset;
    return this;
  }

  @Override
  public RfModemRates transmissionPower(double transmissionPower) {
    // The cast holds because the superclass method returns this.
    return (RfModemRates) super.transmissionPower(transmissionPower);
  }

  public double getPhaseOffset() {
    return phaseOffset;
  }


  @Override
  public double demodPulseShaperImpulseResponseEnergy(double symbolDuration) {
    // Twice the baseband value; with the earlier numbers this gives 1.25e-7.
    return 2 * super.demodPulseShaperImpulseResponseEnergy(symbolDuration);
  }

  @Override
  public RfModemRates samplesPerBit(int samplesPerBit) {
    super.samplesPerBit(samplesPerBit);
    return this;
  }

  @Override
  public RfModemRates bitDuration(double bitDuration) {
    super.bitDuration(bitDuration);
    return this;
  }

  public double getCarrierFrequency() {
    return carrierFrequency;
  }

}
