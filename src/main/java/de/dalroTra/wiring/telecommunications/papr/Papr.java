/*
 * Builds a test circuit for measuring the peak-to-average power ratio: an audio generator
 * producing a 1 kHz sine of amplitude 1 feeds a plain sink. The scope, power meter and peak-mode
 * multimeter are shown so peak and power readings of the same wire can be compared, and a DFT
 * spectrum is configured. connect returns the generator as the start of the chain.
 */
package de.dalroTra.wiring.telecommunications.papr;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.multimeter.MultiMeterSelector;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;

/**
 * Papr = Peak-to average power ratio
 */
public class Papr extends RunWiring {
  private static final long serialVersionUID = 1007L;

  protected Source sigGen =
      new AudioSignalGenerator().amplitude(1).frequency(1000).waveform(Waveform.SINE);
  de.dalroTra.core.abstractSystem.System sink = new Sink();

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Peak-to-average power ratio of signals";

    // 44100 * 2.4 gives 105840 steps per second, so one 1 kHz sine period spans about 106
    // simulation steps.
    CoreConfigModel.simu.stepsPerSecond = 44100 * 2.4;
  }

  @Override
  public Source connect() {
    sigGen.connect(sink);

    return sigGen;
  }

  @Override
  public void label() {
    sigGen.show();
    sigGen.label("x");
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.scope =
        new Scope().amplitude(.2).time(0.2 * 1e-3).show();
    ConfigModel.powerMeter = ConfigModel.powerMeter.show();
    // Switches the multimeter to peak readings, so its display can be set against the power
    // meter's.
    ConfigModel.multimeter.getParameters().getMeterFunction()
        .setValue(MultiMeterSelector.PEAK);
    ConfigModel.multimeter = ConfigModel.multimeter.show();

    ConfigModel.spectrum =
        new Spectrum()
        .amplitude(.2).frequency(10000).resolutionBandwidth(1000)
        .draw(Draw.DIRAC)
        .set(FourierTransformation.DFT);

  }
}
