/*
 * Feeds a stereo audio source straight into a sink and displays its output on a complex scope.
 * createSystems must run first because connect and adjustScope use the source field, and the step
 * rate and synchronizer are set globally in CoreConfigModel.
 */
package de.dalroTra.wiring.audio;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.wave.complexSignalGenerator.AudioStereoSource;

public class AudioStereoSignalExample extends RunWiring {

    static final long serialVersionUID = -3790L;

    protected Source source;
    de.dalroTra.system.System sink = new Sink();

    @Override
    public void createSystems() {
        source = new AudioStereoSource();
    }

    @Override
    public Source connect() {
        connect(source, new Sink());
        return source;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Audio stereo source";
        CoreConfigModel.simu.stepsPerSecond = 97020.00000000001;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    /**
     * Left empty, so no audio player is attached to this wiring.
     */
    @Override
    public void adjustMeasures() {
    }

    @Override
    public void adjustScope() {
        // A new complex scope replaces the shared one in ConfigModel before it is shown on the
        // source output.
        ConfigModel.complexScope = new ComplexScope().amplitude(0.2).time(0.002);
        source.getOutWire().set(ConfigModel.complexScope.show());
    }

    @Override
    public void doWiringLayout() {
        source.show();
    }


}
