/*
 * Reuses the WiFi link to show the transmitted spectrum of an 80 MHz configuration against a
 * spectral mask. It inherits the noise channel and the Eb/N0 controller, and swaps in another
 * configuration and a different set of measures.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.xyMeter.parameters.parameter.autoStart.ShowFequencyShapeActionParameter;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.WiFi80Configs;

/**
 * Plot WiFi spectrum
 *
 */
public class WiFiTransmitSpectrum extends WiFi {
	
	private static final long serialVersionUID = -7001894811957397501L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Wi-Fi spectral mask";
    CoreConfigModel.simu.stepsPerSecond = 1e6;
  }

  @Override void setOfdmConfig() {
    // Unlike the parent, this selects the configuration through the numbered WiFi80 factory.
    SelectOfdmConfig.INSTANCE.setValue(WiFi80Configs.getWiFi80(4));
  }

  @Override
  public void adjustMeasures() {

    ConfigModel.scope = new Scope().amplitude(0.2).time(modem.rates().getBitDuration()*20);
    ConfigModel.complexScope =new ComplexScope().amplitude(0.2).time(1e-8);
    // Windowing is switched on here, unlike the parent's spectrum.
    ConfigModel.spectrum =new Spectrum().frequency(20e6).resolutionBandwidth(500000.0)
            .centerFrequency(0).averaging().windowing();
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).displaySignal(SpectrumNormalization.POWER_DENSITY).scale(Scale.LOG)
            .yMin(-9).referenceLevel(-86);
    // Fourteen x divisions split the frequency axis of the span set above.
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(14);
    // As in the parent, the spectrum watches the IFFT output, so the mask is compared with the
    // transmitted signal.
    ofdm.getValue().getIfft().getOutWire().set(ConfigModel.spectrum.show());
    // The mask action is added after the spectrum is shown and attached, under the key "spectral
    // mask" in its parameter map.
    ConfigModel.spectrum.getParameters().put("spectral mask", new ShowFequencyShapeActionParameter("spectral mask"));
  }

}
