/*
 * Simulates a binary link through a noisy channel. Alternating bits are upsampled to the analog
 * rate and shaped by a one-bit rectangular pulse. Band-limited Gaussian noise is then added, and
 * the result passes a rectangular matched filter. It is sampled once per bit, decided, and counted
 * against the source by a bit error rate meter. All systems are field-initialized; connect wires
 * the paths, label names the wires and adjustScope shows the receive signal.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.nonlinear.BinaryDecider;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.util.windowSize.RelativeSize;

public class Kanalkap_3 extends RunWiring {

  static final private long serialVersionUID = 1007L;
  /**
   * Declared first because the field initializers below read it; 5E-4 / 20E-6 gives 25 samples per
   * bit.
   */
  SamplingTime samplingTime = new SamplingTime(20E-6, 5E-4);
  /**
   * getDigSource reads samplingTime, which is already set only because it is declared above this
   * line.
   */
  Source digSource = getDigSource();
  de.dalroTra.system.System
      upsample = new ToAnalogUpsample(samplingTime.getSamplesPerBit()),
      g = new Rect("g(t)", samplingTime.getBitDuration()),
      noise = new GaussianNoise(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY).power(1.667E-4),
      filter = createNoiseLowPass(),
      adder = new Adder(),
      matchedFilter = new Rect("Matched Filter", samplingTime.getBitDuration()).normalize(Normalization.LOWPASS_SPECTRUM),
      downSampler = new DownSample(samplingTime.getSamplesPerBit()).setSyncSample(samplingTime.getSamplesPerBit() - 1),
      binaryDecider = new BinaryDecider("Bin\ufffdr-Entscheider"),
      bitErrorMeter = new BitErrorRateMeter();

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Kanalkapazit\ufffdt 3";
    CoreConfigModel.gui.mainWindow.size =  new RelativeSize(50, 30);
  }

  private RectLowpass createNoiseLowPass() {
    RectLowpass filter = new RectLowpass("Rechteck-Tiefpass", 1000);
    filter.setDeltaTs(28);
    filter.setWindow(Window.HAMMING);
    return filter;
  }

  @Override
  public Source connect() {
    connect(digSource, upsample, g, adder, matchedFilter, downSampler, binaryDecider, bitErrorMeter);

    // Gives the meter the source bits alongside the decided bits that arrive through the chain
    // above.
    digSource.connect(bitErrorMeter);
    noise.connect(filter).name("n'(t)");
    filter.connect(adder).name("n(t)", "Bandbegrenztes Rauschsignal");
    return digSource;
  }

  @Override
  public void label() {
    digSource.getOutWire().
      name("q(i)", "Quellensignal");
      g.getOutWire().name("s(t)", "Sendesignal");
    adder.getOutWire().name("e(t)", "Empfangssignal");
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope().amplitude(0.5).time(samplingTime.getBitDuration());
    adder.getOutWire().set(ConfigModel.scope.show());;
  }

  private Source getDigSource() {
    Source digSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.ALTERNATING);
    // The source emits one value per bit duration, 5E-4 s; the upsampler then supplies the 25
    // samples per bit.
    digSource.samplingTime(samplingTime.getBitDuration());
    digSource.longName("Digitales Quellensignal");
    return digSource;
  }

}
