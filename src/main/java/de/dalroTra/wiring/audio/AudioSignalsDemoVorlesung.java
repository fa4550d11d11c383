/*
 * Passes an audio signal generator's output through a rectangular lowpass and a nonlinear system
 * into a sink, with audio players on all three stages and a spectrum and scope on the raw source.
 * The filter and nonlinear system exist from field initialisation, whereas the source only exists
 * after createSystems, which must therefore precede connect and the adjust hooks. The step rate
 * and display settings are written into the global CoreConfigModel and ConfigModel.
 */
package de.dalroTra.wiring.audio;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.nonlinear.NonlinearSystem;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;

public class AudioSignalsDemoVorlesung extends RunWiring {

    static final long serialVersionUID = -3790L;

    protected Source source;
    RectLowpass lowpass = new RectLowpass(2000);
    NonlinearSystem nlSystem = new NonlinearSystem().b(1.0);

    @Override
    public void createSystems() {
        source = new AudioSignalGenerator();
    }

    @Override
    public Source connect() {
        // The argument order defines the signal path: source, then lowpass, then nonlinear system,
        // then sink.
        connect(source, lowpass, nlSystem, new Sink());
        return source;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Audio signals";
        // Twice 44100, i.e. 88200 steps per second.
        CoreConfigModel.simu.stepsPerSecond = 44100 * 2.0;
    }

    @Override
    public void adjustMeasures() {
        // Only the source player is shown; the players on the lowpass and nonlinear outputs are
        // attached without show().
        source.getOutWire().set(new AudioPlayer().show());
        lowpass.getOutWire().set(new de.dalroTra.measure.AudioPlayer());
        nlSystem.getOutWire().set(new de.dalroTra.measure.AudioPlayer());
    }

    @Override
    public void adjustSpectrum() {
        // With a sampling rate of 44100 this gives a 4410 span and a 220.5 resolution bandwidth.
        double rate = new SourceSamplingRateSetup().value();
        ConfigModel.spectrum = new Spectrum()
                .amplitude(10)
                .startAmlitude(-13)
                .frequency(rate / 10)
                .symmetric()
                .resolutionBandwidth(rate / 200)
                .scale(Scale.LOG)
                .windowing();
        source.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = ConfigModel.scope.amplitude(0.1).time(0.005);
        source.getOutWire().set(ConfigModel.scope.show());
    }

    @Override
    public void doWiringLayout() {
        source.show();
    }


}
