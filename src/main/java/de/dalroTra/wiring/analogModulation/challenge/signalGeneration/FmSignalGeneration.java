/*
 * Builds an FM wiring. A music clip passes a Hamming-windowed lowpass into FMComplexModulator,
 * whose complex output goes through a complex receive filter to the sink. ft and km are read only
 * when createSystems builds the modulator. Logging and the spectrum observe the modulator output,
 * and the scope observes the raw source. The modulator is null until createSystems has run, so
 * connect, adjustMeasures and adjustSpectrum all depend on that call.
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
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

public class FmSignalGeneration extends RunWiring {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the sibling wirings, no frequency is set on this source.
     */
    protected SignalGenerator source = new AudioSignalGenerator().amplitude(1.0).waveform(AudioWaveform.MUSIC);

    protected de.dalroTra.system.System modulator,
                     sink = new Sink();

    protected RectLowpass lowpass;

    /**
     * These doubles are copied into the modulator when it is constructed. Changing them after
     * createSystems has no effect on the running modulator.
     */
    protected double ft = 0,
                     km = 75e3;

    /**
     * This filter is built at field initialization, unlike lowpass, which is built in
     * createSystems. Fir2ComplexFir wraps a real Hann RectLowpass so that it can filter the
     * complex modulator output.
     */
    protected de.dalroTra.system.System lowpass2 = new Fir2ComplexFir(new RectLowpass(4e3).setWindow(Window.HANN))
                                    .name("Receive filter");


    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "FM Signal Generation";
        CoreConfigModel.simu.stepsPerSecond = 1_000_000;

        XyMeterLayout.portalHalf();

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        // The modulator takes ft = 0 and km = 75e3 from the fields above. The final 1.0 is passed
        // through unchanged.
        modulator = new FMComplexModulator("FM modulator ", ft, km, 1.0);

        lowpass = new  RectLowpass(4e3);
        // This filter gets only a Hamming window. It has no setDeltaTs and no normalization,
        // unlike the receive filter and the other wirings.
        lowpass.setWindow(Window.HAMMING);
    }

    @Override
    public Source connect() {
        connect(source, lowpass, modulator, lowpass2, sink);

        return source;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441_000);   // 10sec/44.1kHz
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo()
                .maxAmplitude( 1.0)
                .signalsPerBlock(20_000);
        ConfigModel.audioPlayer = new AudioPlayer()
                .maxAmplitude(1.0)
                .signalsPerBlock(20_000);

        // This dereferences modulator, so it must run after createSystems.
        modulator.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(.2)
                .time(1e-3);
        // The scope shows the unfiltered source, not the modulated signal.
        source.getOutWire().set(ConfigModel.scope.show());

        ConfigModel.complexScope = new ComplexScope()
                .amplitude(.5)
                .time(1e-3)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        // There is no super.adjustSpectrum call here, so the log-scale settings build directly on
        // whatever ConfigModel.spectrum currently holds.
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG)
                .amplitude(20)
                .frequency(5512.5)
                .centerFrequency(0)
                .resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8)
                .startAmlitude(-10)
                .draw(Draw.CONTINUOUS)
                .windowing();
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
         // The transmitted name goes on the modulator output, before the receive filter.
         source.getOutWire().name("m", "Modulating signal");
         modulator.getOutWire().name("s", "Transmitted signal");
         source.show();
    }

}
