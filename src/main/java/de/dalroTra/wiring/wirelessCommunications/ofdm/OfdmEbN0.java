/*
 * Sweeps bit error rate against Eb/N0 with the WiFi80Configs GI400 MCS1 preset. It runs at 1E6
 * steps per second with a single-queue signal synchronizer of size 5 and turns the BER measure on.
 * It shows only the BER meter and extends the inherited controller with an Eb/N0 sequence.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.controller.OfdmEb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.WiFi80Configs;

public class OfdmEbN0 extends WiFi {
  private static final long serialVersionUID = -7001894811957397501L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "OFDM BER vs Eb/N0 for Wi-Fi IEEE 802.11ac";
    CoreConfigModel.simu.stepsPerSecond = 1E6;
    CoreConfigModel.simu.signalSynchronizer = new SingleQueueSignalSynchronizer(5);
    new SelectBerMeasure().setValue(Switch.ON);
  }

  @Override
  void setOfdmConfig() {
    SelectOfdmConfig.
      INSTANCE.
      setValue(WiFi80Configs.getWiFi80GI400MCS1());
  }

  @Override
  public void adjustMeasures() {
    // Replaces the inherited measurement setup entirely, so only the BER meter is shown.
    bitErrorMeter.
      show();
  }

  @Override
  protected Controller control(Sequencer sequencer) {
    // The cast holds only while the inherited control returns an OfdmEb2N0Controller, as
    // BaseOfdm.control does.
    OfdmEb2N0Controller eb2N0 = (OfdmEb2N0Controller) super.control(sequencer);
    eb2N0.eb2N0DbSequence(300, 0);

    return eb2N0;
  }
}
