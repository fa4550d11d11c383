/*
 * Launchable wiring that feeds the OFDM transmit signal straight from the IFFT output into a
 * constellation diagram. It uses a manual configuration with FFT size 8, nG of 0, 1 Mbit/s gross
 * bit rate and a QAM constellation built with argument 2. It also uses the prefix
 * virtual-subcarrier OFDM block, no modem stage, one sample per bit and an AWGN channel.
 * adjustMeasures does not call super, so the base scope, complex scope and spectrum settings are
 * not applied. configure leaves the BER switch untouched.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.setup.integer.SelectOfdm;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.setup.SamplesPerBit;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.siso.ofdm.PrefixVirtualSubcarrierOfdm;

import java.lang.invoke.MethodHandles;

public class PaprOfdm extends BaseOfdm {
  static final long serialVersionUID = -3790;

  public PaprOfdm() {}

  @Override
  void setOfdmConfig() {
    // MANUAL is a static object shared with other wirings, so each field used here is written
    // again.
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
    new TransmissionPower().setFullTransmissionPowerOverruleUser(1);
    new SelectModem().setValue(new VoidModem());
    new PulseShapeSetup().setValue(new RectPulseShape());
    // One sample per bit instead of the 4 the base setConfig selects.
    new SamplesPerBit().setValue(1);
    ofdm = new SelectOfdm().setValue(new PrefixVirtualSubcarrierOfdm());
  }

  @Override
  Channel createChannel() {
    return new Awgn();
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "OFDM PAPR";
    CoreConfigModel.simu.stepsPerSecond = 1000;
  }

  @Override
  public void adjustMeasures() {
    // Half-width constellation diagram with amplitude 1 and range 3, attached to the IFFT output
    // wire on the next line.
    ConfigModel.constellationDiagram = new ConstellationDiagram().size(PortalWidthDiagram.HALF).amplitude(1).range(3);
    ofdm.getValue().getIfft().getOutWire().set(ConfigModel.constellationDiagram.show());
  }

  public static void main(String[] args) {
    // lookupClass resolves to the enclosing class, so the launcher starts this wiring.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
