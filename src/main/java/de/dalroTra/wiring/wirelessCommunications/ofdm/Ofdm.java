/*
 * Launchable OFDM BER wiring over a plain AWGN channel with a small manual OFDM setup: FFT size 8,
 * nG of 0, 1 Mbit/s gross bit rate and a QAM constellation built with argument 2. Unlike the base
 * default, it selects an equivalent-baseband modem and switches the BER measure on, so the
 * detector output feeds the bit error meter.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.property.Switch;
import de.dalroTra.setup.integer.SelectOfdm;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.modem.EquivalentBasebandModem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.setup.SamplesPerBit;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.siso.ofdm.UniversalOfdm;

import java.lang.invoke.MethodHandles;

public class Ofdm extends BaseOfdm {
  static final long serialVersionUID = -3790;

  public Ofdm() {}

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "OFDM BER for AWGN";
    CoreConfigModel.simu.stepsPerSecond = 1000;
    // With this switch ON, BaseOfdm.connectBerMeasure routes the detector into the meter and also
    // connects the source to it.
    new SelectBerMeasure().setValue(Switch.ON);
  }

  @Override
  void setOfdmConfig() {
    // OfdmConfigs.MANUAL is a static object that other wirings also write, so each field used here
    // is assigned again before it is handed to SelectOfdmConfig.
    OfdmConfig config = OfdmConfigs.MANUAL;
    config.fftSize = 8;
    config.nG = 0;
    config.bitrateBrutto = 1_000_000;
    config.modulation = new QamConstellationImpl(2);

    SelectOfdmConfig.
      INSTANCE.
      setManual(config);
  }

  @Override
  void setConfig() {
    // Uses setFullTransmissionPower instead of the OverruleUser variant that the base setConfig
    // calls.
    new TransmissionPower().setFullTransmissionPower(1);
    new SelectModem().setValue(new EquivalentBasebandModem());
    new PulseShapeSetup().setValue(new RectPulseShape());
    new SamplesPerBit().setValue(4);
    ofdm = new SelectOfdm().setValue(new UniversalOfdm());
  }

  @Override
  Channel createChannel() {
    return new Awgn();
  }

  public static void main(String[] args) {
    // lookupClass resolves to the enclosing class, so the launcher starts this wiring.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
