/*
 * Generates a single-sideband transmit signal: music is band-limited by a 4 kHz lowpass, turned
 * into an analytic signal, multiplied by a 10 kHz complex carrier and reduced to its real part
 * before the sink. If the analytic signal holds only positive frequencies, the product moves the
 * whole band to one side of the carrier, and taking the real part then yields a real signal
 * carrying just that sideband. createSystems must run before connect, because lowpass1 is null
 * until it is assigned there. The carrier reaches the multiplier through a second connect call, so
 * the multiplier has two inputs.
 */
package de.dalroTra.wiring.analogModulation.em;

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
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.Real2AnalyticSignal;

/**
 * Single-side-band SSB AM
 */
public class Ssb extends RunWiring {
  
  private static final long serialVersionUID = 1L;
  
  // ====================
  // Systems
  SignalGenerator source1 =
      new AudioSignalGenerator().amplitude(1d).waveform(AudioWaveform.MUSIC).frequency(10);
  
  RectLowpass lowpass1;
  Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();
  
  de.dalroTra.system.System sink = new Sink();

  Multiplier multi = new Multiplier();
  
  /**
   * Worked example: a 1 kHz tone in the analytic signal times this 10 kHz complex carrier lands at
   * 11 kHz; the real part adds its mirror at -11 kHz, but nothing appears at 9 kHz, which is the
   * sideband a real carrier would also produce.
   */
  ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(10_000);
  Source additionalSignal =  new ComplexSamplesSource();

  
  /**
   * ToReal drops the imaginary part, so the complex product becomes a real signal that can be
   * transmitted.
   */
  de.dalroTra.system.System real = new ToReal();
  
  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Ssb Signal Generation";
    CoreConfigModel.simu.stepsPerSecond = 1_000_000;
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
  }

  @Override
  public void createSystems() {
    lowpass1 = new RectLowpass(4000);
    lowpass1.setWindow(Window.HANN).setDeltaTs(30);
    lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);

    hilbertFilter.setWindow(Window.HANN);
    hilbertFilter.numberOfCoefficients(681);
    hilbertFilter.offset(0.5);
  }

  @Override
  public Source connect() {
    // The main chain enters multi as its first input; the carrier is added as the second input in
    // the next call.
    connect(source1, lowpass1, hilbertFilter, multi, real, sink);
    connect(carrier, multi);
    
    return source1;
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);
    ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);
    ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1).signalsPerBlock(20000);
    ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);

    // The analytic SSB baseband signal, before the carrier, is what gets logged.
    hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
  }


  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5).time(50e-6)
      .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
  }

  @Override
  public void adjustSpectrum() {
    super.adjustSpectrum();
    ConfigModel.spectrum = ConfigModel.spectrum
        .amplitude(0.005).frequency(5512.5).centerFrequency(0.).draw(Draw.CONTINUOUS).resolutionBandwidth(100);
    // Draw is set to CONTINUOUS again here; only the last value set on the spectrum matters.
    ConfigModel.spectrum = ConfigModel.spectrum
        .xDivisions(8).draw(Draw.CONTINUOUS).windowing();

    // The spectrum watches the real transmitted signal at the end of the chain, so both the
    // sideband and its mirror about 0 Hz show up around the carrier.
    real.getOutWire().set(ConfigModel.spectrum.show());
  }

  @Override
  public void label() {
    // The names m, sb and t follow the three stages: modulating signal, analytic SSB signal, and
    // transmitted real signal.
    source1.getOutWire().name("m", "Modulating signal");
    hilbertFilter.getOutWire().name("sb", "SSB signal");
    real.getOutWire().name("t", "Transmitted signal");
    carrier.name("Carrier");
  }

  @Override
  public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
    ConfigModel.transferFunctionSpectrum =  new Spectrum().amplitude(20).scale(Scale.LOG)
        .startAmlitude(-9).draw(Draw.CONTINUOUS).resolutionBandwidth(20).windowingOff();
  }
}
