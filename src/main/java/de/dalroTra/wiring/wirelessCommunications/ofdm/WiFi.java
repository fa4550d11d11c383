/*
 * Sets up an 80 MHz IEEE 802.11ac OFDM link over an additive white Gaussian noise channel by
 * filling in the hooks of BaseOfdm. setOfdmConfig picks the configuration through the shared
 * SelectOfdmConfig selector, and createChannel keeps the channel it builds in the awgn field.
 * adjustMeasures reads the inherited modem and ofdm fields, so both must already be set when it
 * runs. control keeps the base controller but fixes its Eb/N0 sequence.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.OfdmEb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.WiFi80Configs;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.Channel;

/**
 * Implementation of WiFi standard 802.11ac OFDM, of bandwidth 80MHz.
 *
 */
public class WiFi extends BaseOfdm {
	
	private static final long serialVersionUID = -7001894811957397501L;
	
	Awgn awgn;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Wi-Fi IEEE 802.11ac physical layer parameters";
    CoreConfigModel.simu.stepsPerSecond = 1e6;
  }

  @Override void setOfdmConfig() {
    SelectOfdmConfig.INSTANCE.setValue(WiFi80Configs.getWiFi80GI400MCS5());
  }

  @Override Channel createChannel() {
    // Stores the channel in the awgn field as well as returning it, so this class keeps a handle
    // on the same instance it hands to the base wiring.
    return awgn = new Awgn();
  }

  @Override
  public void adjustMeasures() {
    // The scope time span is derived from the modem rates: twenty bit durations.
    ConfigModel.scope = new Scope().amplitude(0.2).time(modem.rates().getBitDuration()*20);
    ConfigModel.complexScope =new ComplexScope().amplitude(0.2).time(1e-8);
    ConfigModel.spectrum =new Spectrum().amplitude(0.01).frequency(10e6).resolutionBandwidth(100000.0)
            .centerFrequency(0).averaging()
            .yRange(new Range(-4,1));

    // Refines the spectrum built above into a logarithmic power-density display before it is
    // attached to a wire.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).displaySignal(SpectrumNormalization.POWER_DENSITY).scale(Scale.LOG)
            .yMin(-4).referenceLevel(-79);
    // Attaching to the IFFT output shows the time-domain signal just after OFDM modulation.
    ofdm.getValue().getIfft().getOutWire().set(ConfigModel.spectrum.show());

    ConfigModel.constellationDiagram = ConfigModel.constellationDiagram.range(6);
  }

  @Override
  protected Controller control(Sequencer sequencer) {
    // The cast assumes the base control returns an OfdmEb2N0Controller and throws
    // ClassCastException otherwise.
    OfdmEb2N0Controller eb2N0 = (OfdmEb2N0Controller)super.control(sequencer);
    eb2N0.eb2N0DbSequence(300, 300);
    return eb2N0;
  }
}
