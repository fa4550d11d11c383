/*
 * Wires a 2 MHz generator through a RectLowpass built with 2e6 into a Sink, and label names that
 * filter "Treble cut". adjustMeasures stores scope and spectrum settings in ConfigModel.
 * doWiringLayout shows the generator and attaches ConfigModel.scope to its output.
 */
package de.dalroTra.wiring.intro;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

public class LtiSystemX extends RunWiring {

    static final long serialVersionUID = -3790L;

    /**
     * 1 ns sampling of 2 MHz gives 500 samples per period.
     */
    Source sigGen = new SignalGenerator()
        .amplitude(1)
        .frequency(2e6)
        .samplingTime(1e-9);

    de.dalroTra.system.System filter = new RectLowpass(2e6);

    de.dalroTra.system.System sink = new Sink();


    @Override
    public Source connect() {
        connect(sigGen, filter, sink);
        return sigGen;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "LTI system | sinc";
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.scope = new Scope().amplitude(0.2).time(100e-9);
        // The spectrum frequency of 1e6 is half the 2e6 generator frequency.
        ConfigModel.spectrum = new Spectrum().amplitude(0.05).frequency(1e6);
    }

    @Override
    public void label() {
        sigGen.label("x");
        filter.name("Treble cut");
        filter.label("y");
    }

    @Override
    public void doWiringLayout() {
        sigGen.show();
        // Reads ConfigModel.scope, so the scope attached is the one built in adjustMeasures only
        // if that callback has already run.
        sigGen.getOutWire().set(ConfigModel.scope.show());
    }

}
