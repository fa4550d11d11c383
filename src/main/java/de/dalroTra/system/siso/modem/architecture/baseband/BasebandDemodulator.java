/*
 * Baseband receive chain in which the pulse shaper feeds a SynchronizationDownSample that lowers
 * the rate by the baseband samples per bit. The constructor builds the pulse shaper through the
 * superclass and then the down sampler. Next it installs either a pulse-shape switch or a fixed
 * shape synchronized to the down sampler. Last it calls createSystems, so subclasses can replace
 * downSample.
 */
package de.dalroTra.system.siso.modem.architecture.baseband;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.SelectablePulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

public class BasebandDemodulator extends BaseBandModemImpl {

  public SynchronizationDownSample downSample;

  public BasebandDemodulator(ModemBuilder modemBuilder) {
    super(modemBuilder);

    name("Baseband Demodulator");

    downSample = new SynchronizationDownSample(modem.rates().getSamplesPerBit());
    // Sync sample 0 selects the first sample of each group of samplesPerBit samples.
    downSample.setSyncSample(0);

    if (modemBuilder.pulsShape() instanceof SelectablePulseShape)
      createPulseShaperSwitch();
    else {  // Use embedded pulse shape without switch
    setPulseShape(modemBuilder.pulsShape());
      // TODO Better use always the same PulseShaperWrapper and add it to the first position ?
    modemBuilder.pulsShape().synchronize(downSample);
    }

    // This runs last so that an override, as in EquivalentBasebandDemodulator, can replace
    // downSample after the steps above.
    createSystems();
  }

  @Override
  protected PulseShaperWrapper createPulseShaper() {
    PulseShaperWrapper pulseShaper = new PulseShaperWrapper();

    pulseShaper.setSymbolDuration(modem.symbolDuration());
    // The energy per symbol comes from the builder's demodulator impulse-response energy, not from
    // the transmit power.
    pulseShaper.setEnergyPerSymbol(modem.demodPulseShaperImpulseResponseEnergy());
    return pulseShaper;
  }

  @Override
  public void createSystems() {  }

  @Override
  public void connect() {
    connect(getPulseShaper(), downSample);
  }

  @Override
  public void label() {

    // Names the output wire as the discrete-time received signal only if the label reached through
    // getToWC does not already contain "Symbol".
    if(!  getOutWire().getImplementation().getToWC().getFullLabel().contains("Symbol"))
      getOutWire().getImplementation().name(ConfigModel.transmitChainSignalLabels.discreteTimeReceivedSignal);

  }


  @Override
  protected void bondPorts() {
    replaceInPorts(getPulseShaper());
    replaceOutPorts(downSample);
  }

}
