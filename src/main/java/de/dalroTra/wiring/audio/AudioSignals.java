/*
 * Assembles a simulation in which an audio signal generator feeds a sink, and hangs an audio
 * player, a log-scaled spectrum and a scope on the generator's output wire. The overridden hooks
 * share the source field, so createSystems has to run before connect and the adjust methods, which
 * all dereference it. configure writes the step rate and signal synchronizer into the global
 * CoreConfigModel, while the spectrum and scope settings go into the shared ConfigModel.
 */
package de.dalroTra.wiring.audio;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;

import java.lang.invoke.MethodHandles;

public class AudioSignals extends RunWiring {

    static final long serialVersionUID = -3790L;

    protected Source source;
    de.dalroTra.system.System sink = new Sink();

    @Override
    public void createSystems() {
        source = new AudioSignalGenerator();
    }

    @Override
    public Source connect() {
        connect(source, new Sink());
        return source;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Audio signals";
        // Four times 44100, i.e. 176400 simulation steps per second.
        CoreConfigModel.simu.stepsPerSecond = 44100 * 4.0;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void adjustMeasures() {
        source.getOutWire().set(new AudioPlayer().show());
    }

    @Override
    public void adjustSpectrum() {
        // Spectrum span and resolution follow the source sampling rate; with a rate of 44100 the
        // span is 4410 and the resolution bandwidth 220.5.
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
        // Builds on the scope already held in ConfigModel, so that field must be set before this
        // hook runs.
        ConfigModel.scope = ConfigModel.scope.amplitude(0.1).time(0.005);
        source.getOutWire().set(ConfigModel.scope.show());
    }

    @Override
    public void doWiringLayout() {
        source.show();
    }

    public static void main(String[] args) {
        // lookupClass() yields AudioSignals itself, so the starter receives this wiring class
        // without naming it literally.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }


}
