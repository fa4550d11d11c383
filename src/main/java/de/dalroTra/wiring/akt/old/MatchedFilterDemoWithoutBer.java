/*
 * Runs the matched-filter link without decision or error counting: bits are upsampled,
 * pulse-shaped, passed through AWGN and the receive filter, then downsampled into a sink. Settings
 * that MatchedFilter applies in later hooks are fixed here at construction, namely the sync sample
 * of 30 and the signal-to-noise value of 36. The noise power is 5.55556E-5 rather than
 * MatchedFilter's 1.25E-5.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.akt.old.oldSystemSwitch.AnalogSystemSwitch;

public class MatchedFilterDemoWithoutBer extends RunWiring {

  static final long serialVersionUID = 1007L;

  /**
   * getSamplingTime is called during field initialization, so a subclass override sees none of its
   * own fields set; the default gives 250 samples per bit.
   */
  SamplingTime
      samplingTime = getSamplingTime();

  double
      systemBandwith = 1000,
      signal2Noise;

  DigitalSignalGenerator digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.ONES);;
  de.dalroTra.system.System
      upsample = new ToAnalogUpsample(samplingTime.getSamplesPerBit());
  DownSample
      downSample = new DownSample(samplingTime.getSamplesPerBit()).setSyncSample(30);
  AnalogSystemSwitch
      pulseShaper = new SelectablePulseShaper(systemBandwith, Normalization.IMPULS_RESPONSE_ENERGY);
  Awgn
      awgn = new Awgn(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY).noisePower(5.55556E-5);
  AnalogSystemSwitch
      matchedFilter = new SelectablePulseShaper(systemBandwith, Normalization.LOWPASS_SPECTRUM);

  {
    // Runs after the field initializers above, so signal2Noise holds 0.0 until this block sets it.
    this.signal2Noise = 36;
  }

  @Override
  public Source connect() {
    // Downsampled symbols end in an unnamed sink, so no decider or meter follows.
    connect(digitalSource, upsample, pulseShaper, awgn, matchedFilter, downSample, new Sink());

    return digitalSource.samplingTime(samplingTime.getBitDuration());
  }

  protected SamplingTime getSamplingTime() {
    return new SamplingTime(20E-6, 5E-3);
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Matched filter in digital communications";
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.xyMeter.width = RelativeWidth.BIG;
    ConfigModel.scope = new Scope().amplitude(0.5).time(samplingTime.getBitDuration()/10);
    matchedFilter.getOutWire().set(ConfigModel.scope.show());
    ConfigModel.spectrum = new Spectrum().amplitude(0.01).frequency(500).resolutionBandwidth(20);
  }

  @Override
  public void label() {
    digitalSource.name("Digital signal");
    digitalSource.label("a(i)");

    pulseShaper .name("Pulse Shaper");
    pulseShaper.getOutWire().
        name("s(t)", "Sendesignal");

    awgn.getNoise().label("n(t)");
    awgn.getOutWire().
        name("e(t)", "Empfangssignal");

    matchedFilter.name("Receive Filter");
    matchedFilter.getOutWire().
        name("d(t)", "Detektionssignal");
  }

  /**
   * Hides the upsampler's implementation; the upsampler itself stays in the chain built by
   * connect.
   */
  public void doWiringLayout() {
    upsample.getImplementation().hide();
  }
}
