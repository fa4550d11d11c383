/*
 * Generates an analog QAM baseband signal. A music clip and a speech clip are each band-limited by
 * their own Hann-windowed RectLowpass, joined by real2Complex into one complex signal, and then
 * summed with a constant 0.5 in the adder before ending in the sink. The two lowpasses exist only
 * after createSystems has run, so connect depends on that call having happened first. The adder
 * output is where signal logging, the spectrum and the "s" label all attach, while the audio
 * player taps the music source ahead of its filter.
 */
package de.dalroTra.wiring.analogModulation.challenge.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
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
import de.dalroTra.system.miso.mux.Real2Complex;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

public class AnalogQamSignalGeneration extends RunWiring {

    private static final long serialVersionUID = 1L;

    /**
     * The labels treat this music source as the inphase (real) part and the speech clip below as
     * the quadrature (imaginary) part.
     */
    SignalGenerator source1 = new AudioSignalGenerator().amplitude(1.0).waveform(AudioWaveform.MUSIC)
                                                        .frequency(10);
    SignalGenerator source2 = new AudioSignalGenerator().amplitude(1.0).waveform(AudioWaveform.SPEECH_CLIP)
                                                        .frequency(10);
    de.dalroTra.system.System real2Complex  = new Real2Complex();
    Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC);
    Adder adder = new Adder();
    ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1.0).frequency(5512.5);

    Source additionalSignal = new ComplexSamplesSource();
    de.dalroTra.system.System sink = new Sink();

    RectLowpass lowpass1, lowpass2;

    double ft = 0;
    double km = 10e6;

    protected int UPSAMPLE = 2;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Analog QAM Signal Generation";
        CoreConfigModel.simu.stepsPerSecond = 1_000_000;

        XyMeterLayout.portalHalf();

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        // Both branches get identical filter settings, so inphase and quadrature are band-limited
        // alike. Changing one filter without the other would shape the two components of the
        // complex signal differently.
        lowpass1 = new  RectLowpass(4e3);
        lowpass1.setWindow(Window.HANN).setDeltaTs(30);
        lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);

        lowpass2 = new  RectLowpass(4e3);
        lowpass2.setWindow(Window.HANN).setDeltaTs(30);
        lowpass2.normalize(Normalization.LOWPASS_SPECTRUM);

        // The adder sums the complex output of real2Complex with the real DC from
        // carrierAmplitude. Its signal type is fixed here, before any wiring is connected or run.
        adder.getImplementation().setSignalType(ComplexSignalImpl.zero()); // adder outputs complex signals
    }

    @Override
    public Source connect() {
        // real2Complex receives source1's filtered branch here and source2's filtered branch on
        // the next line. The adder likewise gets its second input, the 0.5 DC, two lines below.
        connect(source1, lowpass1, real2Complex, adder, sink);
        connect(source2, lowpass2, real2Complex);
        connect(carrierAmplitude, adder);

        // Only source1 is handed back, although three sources feed this network.
        return source1;
    }

    @Override
    public void adjustMeasures() {
        // Both logs use the same sample count, so the analog log and the signal log cover the same
        // span.
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);   // 10sec/44.1kHz

        // The player sits before lowpass1, so what is heard is the raw music, not the transmitted
        // sum.
        source1.getOutWire().set(new AudioPlayer());
        adder.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(.2)
                .time(1e-3);

        // The complex scope draws the real and imaginary parts as separate traces.
        ConfigModel.complexScope = new ComplexScope()
                .amplitude(.5)
                .time(.5e-4)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        // The base settings are applied first and then refined in two chained statements. Each
        // statement replaces ConfigModel.spectrum with the returned object, so the second one
        // builds on the first.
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
         // The wire names match the inphase/quadrature roles the two sources play in the complex
         // signal.
         source1.getOutWire().name("re", "Modulating signal inphase");
         source2.getOutWire().name("im", "Modulating signal quadraturephase");
         adder.getOutWire().name("s", "Transmitted signal");
         source1.show();
         carrierAmplitude.name("ŝ");  // ŝ: carrier amplitude
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // The transfer-function view uses a log scale starting at -9, continuous drawing and no
        // windowing. The signal spectrum above instead uses Dirac drawing with windowing.
        ConfigModel.transferFunctionSpectrum = new Spectrum()
                .amplitude(20)
                .scale(Scale.LOG).startAmlitude(-9)
                .draw(Draw.CONTINUOUS)
                .windowingOff();
    }

}
