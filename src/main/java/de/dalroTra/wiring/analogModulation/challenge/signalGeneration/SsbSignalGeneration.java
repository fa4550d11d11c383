/*
 * Generates an analytic signal for SSB. A music clip is band-limited by a Hann-windowed,
 * normalized lowpass and passed through Real2AnalyticSignal into the sink. The Hilbert filter
 * object is created at field initialization but configured in createSystems. Its output is the
 * point shared by signal logging and the spectrum. The lowpass exists only after createSystems, so
 * connect depends on that call having run first.
 */
package de.dalroTra.wiring.analogModulation.challenge.signalGeneration;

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
import de.dalroTra.wiring.analogModulation.challenge.hilbert.Real2AnalyticSignal;

public class SsbSignalGeneration extends RunWiring {

    private static final long serialVersionUID = 1L;

    SignalGenerator source1 = new AudioSignalGenerator().amplitude(1.0).waveform(AudioWaveform.MUSIC)
                                                        .frequency(10);
    RectLowpass lowpass1;

    Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();

    de.dalroTra.system.System sink = new Sink();

    @Override
    public void configure() {

        // Unlike the sibling wirings, no XyMeterLayout is applied here.
        CoreConfigModel.gui.wiringName = "Ssb Signal Generation";
        CoreConfigModel.simu.stepsPerSecond = 1_000_000;

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        lowpass1 = new  RectLowpass(4e3);
        lowpass1.setWindow(Window.HANN).setDeltaTs(30);
        lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);

        // Window, coefficient count and offset are all set before connect places the filter in the
        // chain.
        hilbertFilter.setWindow(Window.HANN);
        // 681 is odd, so the coefficients have a single middle tap at index (681 - 1) / 2 = 340.
        hilbertFilter.numberOfCoefficients(681);
        hilbertFilter.offset(0.5);
    }

    @Override
    public Source connect() {
        // There is one straight chain, with no adder or DC offset, and the analytic signal itself
        // reaches the sink.
        connect(source1, lowpass1, hilbertFilter, sink);

        return source1;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo()
                .maxAmplitude(1.0)
                .signalsPerBlock(20_000);
        ConfigModel.audioPlayer = new AudioPlayer()
                .maxAmplitude(1.0)
                .signalsPerBlock(20_000);
        // Logging and, in adjustSpectrum, the spectrum both attach to the Hilbert filter's output
        // wire.
        hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
   }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(.2)
                .time(1e-3);

        ConfigModel.complexScope = new ComplexScope()
                .amplitude(.5)
                .time(.5e-4)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        super.adjustSpectrum();
        // The base settings are applied first; the second assignment then refines the result of
        // the first.
        ConfigModel.spectrum = ConfigModel.spectrum
                .amplitude(.1)
                .frequency(1e3)
                .centerFrequency(0)
                .resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum
                .xDivisions(20)
                .draw(Draw.DIRAC)
                .windowing();
        hilbertFilter.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
         // Only the source wire is named; the analytic output stays unlabelled.
         source1.getOutWire().name("re", "Modulating signal inphase");
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // Compared with the sibling wirings, only resolutionBandwidth(20) is added. This gives the
        // transfer-function view of the 681-tap filter a finer resolution than the signal
        // spectrum's 100.
        ConfigModel.transferFunctionSpectrum = new Spectrum()
                .amplitude(20)
                .scale(Scale.LOG).startAmlitude(-9)
                .draw(Draw.CONTINUOUS)
                .resolutionBandwidth(20)
                .windowingOff();
    }

}
