/*
 * Passes a music signal through a 4 kHz lowpass and then a Hilbert filter, and shows the filter's
 * output in the logging and spectrum views. connect chains source1, lowpass1, hilbertFilter and
 * the sink in that order. Because lowpass1 is only built in createSystems, that method must run
 * before connect uses it. The other overrides write simulation, audio, scope and spectrum settings
 * into the shared ConfigModel and CoreConfigModel state.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.channelShifter;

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
import de.dalroTra.system.System;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challengeTmp.hilbert.HilbertFilter;

/**
 * Lowpass filtered music signal passed through a Hilbert filter.
 */
@SuppressWarnings("SuspiciousNameCombination")
public class EMModulatorReal extends RunWiring {
    private static final long serialVersionUID = 1L;

   SignalGenerator source1 = new AudioSignalGenerator().amplitude(1)
           .waveform(AudioWaveform.MUSIC).frequency(10);
    /**
     * Null until createSystems assigns it, so nothing may use it earlier.
     */
    RectLowpass lowpass1;

    System hilbertFilter = new HilbertFilter();
    System sink = new Sink();

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM modulate and record transmit signal";
        CoreConfigModel.simu.stepsPerSecond = 1000000;
        XyMeterLayout.portalHalf();
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        lowpass1 = new RectLowpass(4000);
        lowpass1.setWindow(Window.HANN).setDeltaTs(30);
        lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);
    }

    @Override
    public Source connect() {
        connect(source1, lowpass1, hilbertFilter, sink);
        return source1;
    }

    @Override
    public void adjustMeasures() {
        // 441000 samples cover 10 seconds at 44100 samples per second.
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441000);
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441000);
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1).signalsPerBlock(20000);
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);
        // Attaches signal logging to the Hilbert filter output, so the recorded samples are those
        // after both filters rather than the raw music.
        hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(.2).time(0.001);
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(0.00005)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        // The base spectrum settings come first, and the chained calls below refine that result.
        super.adjustSpectrum();
        ConfigModel.spectrum = ConfigModel.spectrum.amplitude(.1).frequency(1000)
                .centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20)
                .draw(Draw.DIRAC).windowing();
        // The spectrum analyser watches the Hilbert filter output, the last system before the
        // sink.
        hilbertFilter.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
        source1.getOutWire().name("re", "Modulating signal inphase");
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        ConfigModel.transferFunctionSpectrum = new Spectrum().amplitude(20).scale(Scale.LOG).startAmlitude(-9)
                .draw(Draw.CONTINUOUS).windowingOff();
    }
}
