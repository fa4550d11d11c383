/*
 * Runs a music waveform through a lowpass and then a Hilbert filter into a sink, and routes the
 * Hilbert output to both signal logging and the spectrum display. lowpass1 is assigned only in
 * createSystems, so connect depends on that hook having run first; otherwise it would wire a null
 * system. The other hooks set the simulation name and rate, logging lengths, the mono and stereo
 * players, the scopes and the spectrum settings in the shared ConfigModel.
 */
package de.dalroTra.wiring.analogModulation.challenge.channelShifter;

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
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.HilbertFilter;

public class EMModulatorReal extends RunWiring {
    private static final long serialVersionUID=1;

    SignalGenerator source1 =
            new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC).frequency(10);
    RectLowpass lowpass1;
    de.dalroTra.system.System hilbertFilter =  new HilbertFilter();

    de.dalroTra.system.System sink =  new Sink();

    @Override

    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM modulate and record transmit signal";

        CoreConfigModel.simu.stepsPerSecond = 1000000;
        XyMeterLayout.portalHalf();
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }



    @Override

    public void createSystems() {
        // Assigned here rather than at declaration, and connect uses it as the second stage of the
        // chain.
        lowpass1 =   new RectLowpass(4000);
        lowpass1.setWindow(Window.HANN).setDeltaTs(30);
        lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);
    }

    @Override

    public Source connect() {
        // A single chain runs from source1 through lowpass1 and hilbertFilter to the sink, and
        // source1 is handed back as the wiring's source.
        connect(    source1, lowpass1, hilbertFilter, sink);
        return source1;
    }

    @Override

    public void adjustMeasures() {
        // Both logs hold 10 * 44100 = 441000 samples.
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(10 * 44100);
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(10 * 44100);
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1.0).signalsPerBlock(20000);
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1.0).signalsPerBlock(20000);
        // The logging display is attached to the Hilbert output, so what gets logged is the signal
        // after both filters.
        hilbertFilter.getOutWire().set( ConfigModel.signalLogging.show() );
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(.00005).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override

    public void adjustSpectrum() {
        // Base spectrum settings come from super first, and the chained calls then override
        // amplitude, frequency, centre, resolution bandwidth, divisions and the DIRAC drawing
        // mode.
        super.adjustSpectrum();
        ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).
                frequency(1000).centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();
        // The spectrum is shown on the Hilbert filter output, not on source1.
        hilbertFilter.getOutWire().set( ConfigModel.spectrum.show() );

    }
    /**
     * set labels
     */
    @Override

    public void label() {
        // Only the source wire gets a short and a long name.
        source1.getOutWire().name("re", "Modulating signal inphase");
    }

    @Override

    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // A new Spectrum is built here, so the main spectrum settings do not carry over, and
        // windowing is turned off.
        ConfigModel.transferFunctionSpectrum = new Spectrum()
                .amplitude(20.0)
                .scale(Scale.LOG)
                .startAmlitude(-9)
                .draw(Draw.CONTINUOUS).windowingOff();
    }

}
