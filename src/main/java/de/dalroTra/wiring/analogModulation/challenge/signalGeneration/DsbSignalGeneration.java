/*
 * Builds an AM/DSB baseband signal. A Hann-windowed, normalized lowpass band-limits a music clip,
 * and the adder offsets it by a constant 0.5 before the sink. Separately, a 10 kHz complex carrier
 * feeds the multiplier. The adder output is the single point observed by signal logging, the
 * scope, the spectrum and the "s" label. The lowpass is created in createSystems, so connect
 * relies on that method having run first.
 */
package de.dalroTra.wiring.analogModulation.challenge.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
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
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

public class DsbSignalGeneration extends RunWiring {

    private static final long serialVersionUID = 1L;

    SignalGenerator source = new AudioSignalGenerator().amplitude(1.0).waveform(AudioWaveform.MUSIC)
                                                       .frequency(10);
    Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC);
    /**
     * The adder output is the filtered music plus 0.5. For example, a filtered sample of -0.3
     * becomes 0.2, and the sum stays non-negative only while the filtered music stays at or above
     * -0.5.
     */
    Adder adder = new Adder();
    Multiplier multi = new Multiplier();

    ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1.0).frequency(10_000);
    Source additionalSignal = new ComplexSamplesSource();
    de.dalroTra.system.System sink = new Sink();

    RectLowpass lowpass;

    double ft = 0;
    double km = 10e6;

    protected int UPSAMPLE = 2;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "AM/ Dsb Signal Generation";
        CoreConfigModel.simu.stepsPerSecond = 1_000_000;

        XyMeterLayout.portalHalf();

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        // A cutoff value of 4e3 is used, as in the sibling wirings. setDeltaTs and the
        // LOWPASS_SPECTRUM normalization are applied before connect wires the filter in.
        lowpass = new  RectLowpass(4e3);
        lowpass.setWindow(Window.HANN).setDeltaTs(30);
        lowpass.normalize(Normalization.LOWPASS_SPECTRUM);

        multi.getImplementation().setSignalType(ComplexSignalImpl.zero()); // multiplier outputs complex signals
    }

    @Override
    public Source connect() {
        connect(carrier, multi);
        // This chain carries the modulating signal to the transmitted output. The carrier branch
        // above is independent of it.
        connect(source, lowpass, adder, sink);
        connect(carrierAmplitude, adder);

        return source;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);   // 10sec/44.1kHz

        // Both players are stored globally in ConfigModel with full scale 1.0 and 20_000 signals
        // per block. Neither is attached to a wire in this method.
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo()
                .maxAmplitude(1.0)
                .signalsPerBlock(20_000);
        ConfigModel.audioPlayer = new AudioPlayer()
                .maxAmplitude(1.0)
                .signalsPerBlock(20_000);

        // The adder wire receives the logger here, the scope in adjustScope and the spectrum in
        // adjustSpectrum, so all three views show the same transmitted signal.
        adder.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(.2)
                .time(1e-3);
        adder.getOutWire().set(ConfigModel.scope.show());

        ConfigModel.complexScope = new ComplexScope()
                .amplitude(.5)
                .time(.5e-4)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        // The base spectrum settings are applied first; both following assignments then refine
        // that object.
        super.adjustSpectrum();
        ConfigModel.spectrum = ConfigModel.spectrum
                .amplitude(.1)
                .frequency(1e3)
                .centerFrequency(0)
                .resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum
                .xDivisions(20)
                .draw(Draw.DIRAC)
                .windowing();

        adder.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
         // Only the music source and the adder output get wire names. The DC source is named
         // directly on the system.
         source.getOutWire().name("m", "Modulating signal");
         adder.getOutWire().name("s", "Transmitted signal");
         source.show();
         carrierAmplitude.name("ŝ");  // ŝ: carrier amplitude
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // The transfer-function view uses a log scale starting at -9 and continuous drawing with
        // windowing off, in contrast to the Dirac-drawn signal spectrum.
        ConfigModel.transferFunctionSpectrum = new Spectrum()
                .amplitude(20)
                .scale(Scale.LOG).startAmlitude(-9)
                .draw(Draw.CONTINUOUS)
                .windowingOff();
    }

}
