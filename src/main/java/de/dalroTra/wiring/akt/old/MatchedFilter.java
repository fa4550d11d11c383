/*
 * Builds a baseband link for studying the matched filter. Bits from a digital source are upsampled
 * and shaped by a selectable pulse shaper. They then pass an AWGN channel and a receive filter of
 * the same selectable kinds, are downsampled once per bit and decided. A bit error rate meter
 * checks the decisions and also receives the source bits. All systems are field-initialized from
 * getSamplingTime, which subclasses override; doAdaptations, adjustMeasures and label then tune
 * the built systems, scopes and wire names.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.nonlinear.BinaryDecider;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.akt.old.oldSystemSwitch.AnalogSystemSwitch;

public class MatchedFilter extends RunWiring {

  static final long serialVersionUID = 1007L;

  /**
   * Initialized before every field that reads it; an override of getSamplingTime runs before the
   * subclass's own fields are set, so it must not use them.
   */
  SamplingTime
      samplingTime = getSamplingTime();

  /**
   * Must stay above pulseShaper and matchedFilter, whose initializers read systemBandwith.
   */
  double
      systemBandwith = 1000,
      signal2Noise = 40;

  DigitalSignalGenerator digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.ONES);;
  de.dalroTra.system.System
      upsample = new ToAnalogUpsample(samplingTime.getSamplesPerBit());
  DownSample
      downSample = new DownSample(samplingTime.getSamplesPerBit());
  AnalogSystemSwitch
      pulseShaper = new SelectablePulseShaper(systemBandwith, Normalization.IMPULS_RESPONSE_ENERGY);
  Awgn
      awgn = new Awgn(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY).noisePower(1.25E-5);
  AnalogSystemSwitch
      matchedFilter = new SelectablePulseShaper(systemBandwith, Normalization.LOWPASS_SPECTRUM);
  de.dalroTra.system.System
      binaryDecider = new BinaryDecider();
  BitErrorRateMeter
      bitErrorMeter = new BitErrorRateMeter();

  @Override
  public void doAdaptations() {
    // Index 30 of the 5E-3 / 20E-6 = 250 samples in each bit.
    this.downSample.setSyncSample(30);
  }

  @Override
  public Source connect() {
    connect(digitalSource, upsample, pulseShaper, awgn, matchedFilter, downSample, binaryDecider, bitErrorMeter);

    digitalSource.connect(bitErrorMeter);

    // The source emits one bit per 5E-3 s; upsampling by 250 yields the 20E-6 s analog step.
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
    // Sweep of one tenth of a bit, 5E-4 s.
    ConfigModel.scope = new Scope().amplitude(0.5).time(samplingTime.getBitDuration()/10);
    matchedFilter.getOutWire().set(ConfigModel.scope.show());
    ConfigModel.spectrum = new Spectrum().amplitude(0.01).frequency(500).resolutionBandwidth(20);
  }

  @Override
  public void label() {
    digitalSource.name("Digital signal");
    digitalSource.label("a(i)");

    pulseShaper .name("Pulse shaper");
    pulseShaper.getOutWire().
        name("s(t)", "Transmitted signal");

    awgn.getNoise().label("n(t)");

    matchedFilter.name("Receive Filter");
    matchedFilter.getOutWire().
        name("d(t)", "Detected signal");

    downSample.getOutWire().name("d(i)", "Detected symbols");

    binaryDecider.label("v(i)");
  }
}
