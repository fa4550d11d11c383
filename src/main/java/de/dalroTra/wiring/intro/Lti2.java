/*
 * Builds the same RC lowpass wiring as Lti, except that the generator output goes to
 * ConfigModel.scope attached directly to the generator, and no complex scope or numbered channels
 * are used. adjustMeasures builds the scope and the spectrum in ConfigModel before the filter's
 * transfer-function and impulse-response measures read them. label names input x and output y.
 */
package de.dalroTra.wiring.intro;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.RcLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.awt.Dimension;
import java.lang.invoke.MethodHandles;

/**
 * Simple RC Filter example showing time and frequency behaviour.
 */
public class Lti2 extends RunWiring {

    static final long serialVersionUID = -3790L;

    /**
     * With 10e-12 as the sampling step, one 100 ns period of the 10e6 frequency takes 10,000
     * samples.
     */
    SignalGenerator sigGen = new SignalGenerator()
        .amplitude(1)
        .frequency(10e6)
        .samplingTime(10e-12, 1e6);

    FIR filter = new RcLowpass(10e6);

    Sink sink = new Sink();


    @Override
    public Source connect() {
        connect(sigGen, filter, sink);
        return sigGen;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "LTI system | RC low-pass filter";
        CoreConfigModel.gui.mainWindow.size = new Dimension(570, 160);
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
        CoreConfigModel.simu.stepsPerSecond = 100e3;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.scope = new Scope().amplitude(0.2).time(20e-9);

        // Changes the amplitude to 0.1, replacing the 0.2 set on the line above, before the scope
        // is shown at the generator output.
        sigGen.set(ConfigModel.scope.amplitude(0.1).show());

        ConfigModel.spectrum = new Spectrum()
            .amplitude(0.1)
            .frequency(5e6)
            .resolutionBandwidth(1e6);
        // Reads ConfigModel.spectrum immediately after it is assigned above.
        filter.systemMeasures.addTransferFunction(ConfigModel.spectrum);

        // Derives the impulse-response settings by chaining further setters on ConfigModel.scope
        // after it was shown at the generator.
        filter.systemMeasures.addImpulseResponse(
            (ScopeParams) ConfigModel.scope.amplitude(10e6).time(10e-9).yMin(0));
    }

    @Override
    public void label() {
        sigGen.label("x");
        filter.label("y");
    }

    @Override
    public void doWiringLayout() {
        // Only the generator is shown explicitly in the layout.
        sigGen.show();
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
