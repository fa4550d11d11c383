/*
 * Frequency-modulates music. The audio generator output is upsampled by 6, lowpass filtered at 15
 * kHz and fed to a complex FM modulator with ft = 0 and km = 75e3, ending in a sink. The audio is
 * played and shown on a scope, and the modulated output is logged and shown on a spectrum.
 * createSystems must run before connect, since lowpass and modulator stay null until then.
 */
package de.dalroTra.wiring.analogModulation.fm;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

/**
 * Frequency Modulation (FM) Transmitter
 */

public class FmTransmitterRecordAudioDemo extends RunWiring {
    private static final long serialVersionUID = 1L;
    protected SignalGenerator source = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC);
    protected de.dalroTra.system.System modulator;
    protected de.dalroTra.system.System sink = new Sink();
    protected RectLowpass lowpass;

    protected double ft = 0;
    /**
     * With ft = 0 the modulated signal sits around 0 Hz, which is where the spectrum is centred.
     */
    protected double km = 75e3;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "FM transmitter (1)";
        CoreConfigModel.simu.stepsPerSecond = 1e6;
        XyMeterLayout.portalHalf();
        // Synchronizer built with (5, 100), larger arguments than the (2, 20) of the FHSS wirings.
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        modulator = new FMComplexModulator("FM modulator ", ft, km, 1);
        lowpass = new RectLowpass(15e3);
        // Factor 6 makes up for the zeros that Upsample(6) inserts; change both together.
        lowpass.normalizeLowpassSpectrumFactor(6);
        lowpass.setWindow(Window.HAMMING);
    }

    @Override
    public Source connect() {
        // Filtering happens at the upsampled rate, after Upsample(6) has inserted its zeros, so
        // the lowpass shapes the signal before it reaches the modulator.
        connect(source, new Upsample(6), lowpass, modulator, sink);
        return source;
    }

    @Override
    public void adjustMeasures() {
        source.getOutWire().set(new AudioPlayer());
        // signalLogging is used without nSamps or startImmediately, unlike the FHSS transmitter,
        // so its existing settings apply.
        modulator.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(.2).time(.001);
        source.getOutWire().set(ConfigModel.scope.show());
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(1e-3).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(.1).
                frequency(1e3).centerFrequency(0).resolutionBandwidth(100);
        // CONTINUOUS drawing, since music gives a continuous spectrum rather than the discrete
        // lines Fm draws with DIRAC.
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.CONTINUOUS).windowing();
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
        source.getOutWire().name("m", "Modulating signal");
        modulator.getOutWire().name("s", "Transmitted signal");
        source.show();
    }
}
