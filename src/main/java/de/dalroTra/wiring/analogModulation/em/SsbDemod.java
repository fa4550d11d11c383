/*
 * Recovers an audio signal from complex samples at 44,100 samples per second: a complex 50 Hz to 5
 * kHz bandpass, a multiplier fed by a complex rotator, a complex 4 kHz lowpass, a Hilbert filter
 * and a real-part conversion lead to a sink. The class extends FmMod and relies on ft, km and
 * multRot from it, which are not declared here. The spectrum display is attached to both the
 * received input and the Hilbert output so the band can be compared before and after processing,
 * and the Hilbert output is also logged.
 */
package de.dalroTra.wiring.analogModulation.em;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.Real2AnalyticSignal;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * SSB demodulation.
 */
public class SsbDemod extends FmMod {
  
  static final long serialVersionUID = -3790L;
  
  // Systems:

  Source analyticSignal = new ComplexSamplesSource().samplingRate(44_100);
  /**
   * At 0.0 Hz the rotator applies no frequency shift, so the band passes multRot unmoved; a
   * nonzero value moves the whole spectrum by that amount, for example -10,000 would bring a band
   * centred at 10 kHz down to baseband.
   */
  de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0.0);
  
  /**
   * The real RectBandpass design is handed to Fir2ComplexFir, so the 50 Hz to 5 kHz passband is
   * applied to the complex samples.
   */
  protected de.dalroTra.system.System receiveFilter = new Fir2ComplexFir(
      new RectBandpass(50, 5_000).setWindow(Window.HAMMING)).name("Receive filter");
  protected de.dalroTra.system.System lowpass1 = new Fir2ComplexFir(
      new RectLowpass(4000).setWindow(Window.HANN)).name("Receive filter");
  
  de.dalroTra.system.System demod = new FMComplexDemod ("FM demod", ft, -km, 1.0);
  de.dalroTra.system.System real = new ToReal();
  de.dalroTra.system.System real2 = new ToReal();
  
  Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();

  
  @Override
  public void createSystems() {
    // A Hamming window is used here with the same 681 coefficients and 0.5 offset as on the
    // transmit side.
    hilbertFilter.setWindow(Window.HAMMING);
    hilbertFilter.numberOfCoefficients(681);
    hilbertFilter.offset(0.5);
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "SSB demodulation";
    CoreConfigModel.simu.stepsPerSecond = 5e6;
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(20, 500);
    
    XyMeterLayout.portalHalf();
  }
  

  @Override
  public void label() {
    analyticSignal.getOutWire().name("s", "Transmitted signal");
  }
  
  @Override
  public Source connect() {
    // The argument order is the signal path: receive filter, rotate, lowpass, Hilbert filter, then
    // real part. The rotator joins multRot as a second input in the next line.
    connect(analyticSignal, receiveFilter, multRot, lowpass1, hilbertFilter, real2, new Sink());
    connect(rotator, multRot);
    
    return analyticSignal;
  }
  
  @Override
  public void adjustMeasures() {
    ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(10).signalsPerBlock(10000);
    ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20_000);
    
    // The stereo player stored in ConfigModel uses maxAmplitude 10, while the receive-filter
    // output gets one derived from it with maxAmplitude 2.
    receiveFilter.getOutWire().set(ConfigModel.audioPlayerStereo.maxAmplitude(2).show());
    
    hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
  }
  
  
  @Override
  public void adjustSpectrum() {
    ConfigModel.spectrum = ConfigModel.spectrum
        .scale(Scale.LOG).amplitude(20).frequency(5512.5).centerFrequency(0.0).resolutionBandwidth(100);
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10)
        .draw(Draw.CONTINUOUS).windowing();
    
    analyticSignal.getOutWire().set(ConfigModel.spectrum.show());
    hilbertFilter.getOutWire().set(ConfigModel.spectrum.show());
  }
  
}
