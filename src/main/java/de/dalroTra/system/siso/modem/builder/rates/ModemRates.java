/*
 * Timing and power parameters for a modem: transmission power, samples per bit and bit duration.
 * Each setter routes its value through the matching setup object and stores what that object
 * returns. The stored bit duration is also scaled by the active OFDM symbol-duration ratio.
 * Instances support a shallow copy through clone().
 */
package de.dalroTra.system.siso.modem.builder.rates;

import de.dalroTra.setup.doublevalue.BitrateSetup;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.siso.modem.setup.SamplesPerBit;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;

public class ModemRates implements Cloneable {

  /**
   * The 0.5 is replaced at once by the instance initializer below.
   */
  private double transmissionPower = 0.5;
  private double bitDuration;
  private int samplesPerBit;

  {
    transmissionPower = new TransmissionPower().getFullTransmissionPower();
    samplesPerBit = new SamplesPerBit().getValue();
  }

  public ModemRates transmissionPower(double transmissionPower) {
    // The value stored is the one TransmissionPower returns after the set, not the raw argument.
    transmissionPower = new TransmissionPower().setFullTransmissionPower(transmissionPower).getFullTransmissionPower();
    this.transmissionPower = transmissionPower;
    return this;
  }

  public double getTransmissionPower() {
    return transmissionPower;
  }

  public int getSamplesPerBit() {
    return samplesPerBit;
  }

  public ModemRates samplesPerBit(int samplesPerBit) {
    this.samplesPerBit = new SamplesPerBit().setValue(samplesPerBit).getValue();
    return this;
  }

  public ModemRates bitDuration(double bitDuration) {
    // Turns the duration into a bitrate (1 / bitDuration) for BitrateSetup and reads a duration
    // back; a zero argument gives an infinite bitrate in double arithmetic.
    bitDuration = new BitrateSetup().setValue(1 / bitDuration).getBitDuration();
    this.bitDuration = prefixCorrectBitduration(bitDuration);
    return this;
  }

  private double prefixCorrectBitduration(double bitDuration) {
    // Example: a bit duration of 1e-6 with a ratio of 1.25 is stored as 1.25e-6.
    double beta = SelectOfdmConfig.INSTANCE.getValue().symbolDurationRatio(); 
    return bitDuration * beta;
  }

  public double demodPulseShaperImpulseResponseEnergy(double symbolDuration) {
    // Example: symbol duration 2e-6, power 0.5 and 8 samples per bit give 2e-6 / (0.5 * 64) =
    // 6.25e-8.
    return  symbolDuration / (getTransmissionPower() * Math.pow(getSamplesPerBit(), 2));
  }

  public double getBitDuration() {
    return bitDuration;
  }

  /**
   * Returns the same field as getBitDuration().
   */
  public double bitPeriod() {
    return bitDuration;
  }

  @Override
  public ModemRates clone() {
    try {
      // All fields are primitives, here and in RfModemRates, so the shallow copy shares no state
      // with the original. The class implements Cloneable, so the catch does not occur.
      return (ModemRates) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError();
    }
  }


}
