/*
 * Baseband transmit chain in which an upsampler raises the bit stream by the baseband samples per
 * bit and feeds the pulse shaper, whose output is the composite's output. The constructor installs
 * either a pulse-shape switch or the fixed shape from the builder. It does not create upsample;
 * only createSystems does, and connect and bondPorts rely on it.
 */
package de.dalroTra.system.siso.modem.architecture.baseband;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.SelectablePulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

public class BasebandModulator extends BaseBandModemImpl {

  /**
   * Typed as a plain System so that subclasses can store a different upsampler here.
   */
  protected de.dalroTra.system.System upsample;

  public BasebandModulator(ModemBuilder modemBuilder) {
    super(modemBuilder);
    name("Baseband Modulator");

    if (modemBuilder.pulsShape() instanceof SelectablePulseShape)
      createPulseShaperSwitch();
    else {  // Use embedded pulse shape without switch
      setPulseShape(modemBuilder.pulsShape());
      // TODO Better use always the same PulseShaperWrapper and add it to the first position ?
    }
  }

  @Override
  protected PulseShaperWrapper createPulseShaper() {
    PulseShaperWrapper pulseShaper = new PulseShaperWrapper();

    pulseShaper.setSymbolDuration(modem.symbolDuration());
    // Energy per symbol is transmit power times symbol duration, so power 2 and duration 0.5 give
    // 1.
    pulseShaper.setEnergyPerSymbol(modem.rates().getTransmissionPower() *
        modem.symbolDuration());

        return pulseShaper;
  }

  @Override
  public void createSystems() {
    upsample = new ToAnalogUpsample(modem.rates().getSamplesPerBit());
  }

  @Override
  public void connect() {
    connect(upsample, getPulseShaper());
  }

  @Override
  public void label() {
    // Unlike the demodulator, this names the output wire without checking an existing label.
    getOutWire().getImplementation().name(ConfigModel.transmitChainSignalLabels.transmittedSignal);
  }

  @Override
  protected void bondPorts() {
    replaceInPorts(upsample);
    replaceOutPorts(getPulseShaper());
  }

}
