/*
 * Builds a wiring that turns a music signal into a complex analytic signal: the audio source feeds
 * a 4 kHz rectangular lowpass, whose output passes through Real2AnalyticSignal into a sink. The
 * RunWiring overrides set the simulation speed, build and tune the two filters, connect the chain,
 * and attach logging, scope and spectrum displays. connect passes lowpass1, which stays null until
 * createSystems assigns it, so the filters must be created before the chain is connected.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.wiring.analogModulation.challengeTmp.hilbert.Real2AnalyticSignal;

/**
 * SSB-Signalerzeugung mit komplexer Filterung
 */
public class SsbSignalGeneration extends RunWiring {

  private static final long serialVersionUID = 1L;

  // Systems:
  SignalGenerator source1 = new AudioSignalGenerator()
      .amplitude(1d).waveform(AudioWaveform.MUSIC).frequency(10);

  RectLowpass lowpass1;
  Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();

  de.dalroTra.system.System sink = new Sink();


  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Single-sideband signal generation";
    CoreConfigModel.simu.stepsPerSecond = 1_000_000;
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
  }
  
  @Override
  public void createSystems() {
    // The 4000 argument band-limits the music before the analytic conversion, so the Hilbert stage
    // only has to treat that band.
    lowpass1 = new RectLowpass(4000);
    lowpass1.setWindow(Window.HANN).setDeltaTs(30);
    lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);
    
    hilbertFilter.setWindow(Window.HANN);
    // An odd count of 681 coefficients gives the FIR a single centre tap.
    hilbertFilter.numberOfCoefficients(681);
    hilbertFilter.offset(0.5);
  }
  
  @Override
  public Source connect() {
    // Argument order is the signal path: each system feeds the next, ending in the sink.
    connect(source1, lowpass1, hilbertFilter, sink);
    
    return source1;
  }
  
  
  @Override
  public void adjustMeasures() {
    ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);
    ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);
    ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1).signalsPerBlock(20000);
    ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);
    
    // Only the analytic filter output is logged; the source and lowpass outputs are left
    // unattached.
    hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
  }
  
  
  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
    // Real and imaginary parts are drawn as separate traces, so the in-phase and quadrature
    // outputs of the Hilbert stage can be compared over 50 microseconds.
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5).time(50e-6)
      .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
  }
  
  @Override
  public void adjustSpectrum() {
    // The base spectrum settings are applied first; the two assignments below then change only the
    // listed parameters on top of them.
    super.adjustSpectrum();
    ConfigModel.spectrum = ConfigModel.spectrum
        .amplitude(0.1).frequency(1_000).centerFrequency(0.).resolutionBandwidth(100);
    ConfigModel.spectrum = ConfigModel.spectrum
        .xDivisions(20).draw(Draw.DIRAC).windowing();
    
    // The same output wire gets the spectrum display too, so the logged signal and its spectrum
    // come from one point in the chain.
    hilbertFilter.getOutWire().set(ConfigModel.spectrum.show());
  }
  
  @Override
  public void label() {
    // Only the source wire is named; the label marks it as the in-phase part of the later complex
    // signal.
    source1.getOutWire().name("re", "Modulating signal inphase");
  }  
  
  @Override
  public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
    // Transfer-function view uses a log scale starting at -9 with windowing off, for looking at
    // the filters' frequency responses rather than at signals.
    ConfigModel.transferFunctionSpectrum =  new Spectrum().amplitude(20).scale(Scale.LOG)
        .startAmlitude(-9).draw(Draw.CONTINUOUS).resolutionBandwidth(20).windowingOff();
  }
}
