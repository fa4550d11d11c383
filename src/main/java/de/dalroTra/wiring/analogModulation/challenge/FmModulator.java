/*
 * Builds an FM transmitter. Music is upsampled by 2, limited by a 15 kHz lowpass, and fed into a
 * complex FM modulator with centre ft = 0 Hz and km = 75 kHz/V, ending in a sink. The music is
 * played, scoped and shown, and the modulator output is logged and shown as a spectrum. The
 * modulator and lowpass are only built in createSystems, so that must run before connect and
 * before the measure methods use them.
 */
package de.dalroTra.wiring.analogModulation.challenge;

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
 * Frequency modulation
 *
 */
public class FmModulator extends RunWiring {

    private static final long serialVersionUID = 1L;

    protected SignalGenerator source = new AudioSignalGenerator().
            amplitude(1).waveform(AudioWaveform.MUSIC);

    protected de.dalroTra.system.System modulator;

    protected de.dalroTra.system.System sink = new Sink();

    protected RectLowpass lowpass;

    protected double ft = 0; // in Hz
    /**
     * At the source amplitude of 1, this gives a peak deviation of 1 × 75e3 = 75 kHz around ft = 0
     * Hz.
     */
    protected double km = 75e3; // in Hz/V

    @Override
    public void configure() {

        CoreConfigModel.gui.wiringName = "FM transmitter (1)";
        CoreConfigModel.simu.stepsPerSecond = 1e6;

        XyMeterLayout.portalHalf();

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100 );
    }

    @Override
    public void createSystems() {

        // The modulator is built here rather than at declaration, so it uses the values that ft
        // and km hold when createSystems runs.
        modulator = new FMComplexModulator("FM modulator ", ft, km, 1);

        // A 15 kHz cutoff bounds the audio bandwidth fed to the modulator.
        lowpass = new RectLowpass(15000);
        // Factor 2 makes up for the zeros that Upsample(2) inserts; change both together.
        lowpass.normalizeLowpassSpectrumFactor(2);
        lowpass.setWindow(Window.HAMMING);
    }

    /**
     * Wiring of the complete model is defined here.
     * @return the samples source for the simulation engine.
     */
    @Override
    public de.dalroTra.system.Source connect()
    {
        // lowpass and modulator are null until createSystems runs, so createSystems must come
        // before connect.
        connect(source, new Upsample(2), lowpass, modulator, sink);

        return source;
    }

    /**
     * Measure signal at several points of the wiring and later offer visualization adjustment.
     */
    @Override
    public void adjustMeasures()
    {
        source.getOutWire().set( new AudioPlayer());
        modulator.getOutWire().set( ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope()
    {
        ConfigModel.scope = new Scope().
                amplitude(0.2).
                time(1e-3);
        // The real scope shows the music input.
        source.getOutWire().set( ConfigModel.scope.show());

        ConfigModel.complexScope = new ComplexScope().
                amplitude(0.5).
                time(1e-3).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {

        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(0.1).
                frequency(1000).
                centerFrequency(0).
                resolutionBandwidth(100);

        ConfigModel.spectrum = ConfigModel.spectrum.
                xDivisions(20).
                draw(Draw.CONTINUOUS).
                windowing();

        // The spectrum shows the complex modulator output, spread by the 75 kHz deviation.
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    /**
     * And their names for use in labels and scopes.
     */
    @Override
    public void label() {

        source.getOutWire().name("m", "Modulating signal");
        modulator.getOutWire().name("s", "Transmitted signal");

        source.show();
    }
}
