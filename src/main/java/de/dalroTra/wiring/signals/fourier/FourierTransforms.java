/*
 * Builds a minimal wiring in which one signal generator feeds a sink and is shown on a scope and
 * in a symmetric two-sided DFT spectrum. The generator starts as a DC level of 1e-3. createSystems
 * sets a 200 kHz sampling rate and then lets the applet parameters waveform, frequency and
 * amplitude replace those defaults one by one. The generator field is protected so subclasses
 * retune this same instance in their own overrides.
 */
package de.dalroTra.wiring.signals.fourier;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.XyMeterDynamicWidth;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

/**
 * Signal: DC by default, waveform, frequency and amplitude may be set via parameters
 * Fourier transform: two-sided DFT
 */
public class FourierTransforms extends RunWiring {
  private final static long serialVersionUID = 1007;
  /**
   * A single instance created at construction; connect, label and adjustMeasures all act on it,
   * and subclasses reuse it.
   */
  protected SignalGenerator sigGen = new SignalGenerator()
      .amplitude(1e-3).frequency(10e3)
      .waveform(Waveform.DC);

  @Override 
  public void configure() {
    CoreConfigModel.gui.wiringName = "Fourier transforms";
    ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    CoreConfigModel.simu.stepsPerSecond = 10000;
  }

  @Override
  public void createSystems() {
    // 200 kHz means one sample every 5 µs; the parameter setters that follow leave this rate
    // untouched.
    sigGen.samplingRate(.2e6);  

    tryTakeWaveformFromUrlParameter();
  }

  @Override
  public Source connect() {
    // The sink gives the generator a downstream system, and the generator itself is returned as
    // the wiring's source.
    sigGen.connect(new Sink());
    return sigGen;
  }

  @Override
  public void label() {
    sigGen.show();
    sigGen.label("x");
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.scope = new Scope()
        .amplitude(500e-6).time(100e-6)
        .display(LuminicanceOption.LUMINICENCE);
    sigGen.set(ConfigModel.scope.show());

    ConfigModel.spectrum = new Spectrum()
        .amplitude(200e-6).frequency(5e3).resolutionBandwidth(200)
        .set(FourierTransformation.DFT_2_SIDED)
        .windowing()
        .show()
        .draw(Draw.DIRAC)
        .size(AspectRatio._16_9)
        .symmetric();
    // Reassigning the returned value keeps the result whether size changes the spectrum in place
    // or returns a new one.
    ConfigModel.spectrum = ConfigModel.spectrum.size(XyMeterDynamicWidth.DEFAULT);
  }

  private void tryTakeWaveformFromUrlParameter() {
    // Each setter has its own try block, so one missing or bad parameter skips only that setting.
    // For example, a null waveform fails in toUpperCase and an unknown name fails in
    // Waveform.valueOf, yet frequency and amplitude are still read.
    try {setWaveform();} catch (Exception ignored) {}
    try {setFrequency();} catch (Exception ignored) {}
    try {setAmplitude();} catch (Exception ignored) {}
  }

  private void setWaveform() {
    String waveform = getAppletParameter("waveform");
      System.out.println("Set waveform = " + waveform);
      // Upper-casing lets a parameter value such as dc match the constant DC.
      sigGen.waveform(Waveform.valueOf(waveform.toUpperCase()));
  }

  private void setFrequency() {
    double frequency = getAppletParameterDouble("frequency");
    sigGen.frequency(frequency);
  }

  private void setAmplitude() {
    double amplitude = getAppletParameterDouble("amplitude");
    sigGen.amplitude(amplitude);
  }

  public static void main(String[] args) {
    // In this static method lookupClass() yields FourierTransforms, so the starter launches this
    // class.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
