/*
 * Extends Lti into an exercise. A 10 MHz cosine set up in createSystems and a 20 MHz cosine are
 * summed by an Adder, passed through an RC lowpass built with 15e6, and end in a Sink. The adder
 * output is named x and shown on scope channel 0, and the filter output is named y and shown on
 * channel 1. configure, adjustMeasures, connect and label replace Lti's versions; doWiringLayout
 * is inherited and shows whatever the sigGen field holds after createSystems reassigns it.
 */
package de.dalroTra.wiring.intro;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.RcLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.RelativeWidth;

/**
 * Exercise wiring: two cosine signals are added and filtered by an RC low-pass filter.
 *
 * The second signal has a higher frequency than the filter's corner frequency.
 */
public class LtiExercise extends Lti {

    static final long serialVersionUID = -3790L;

    /**
     * Amplitude 5e-3 at 20e6 lies above the 15e6 filter below, against 3e-3 at 10e6 for the first
     * generator.
     */
    SignalGenerator sigGen2 = new SignalGenerator()
        .waveform(Waveform.COSINE)
        .amplitude(5e-3)
        .frequency(20e6);

    /**
     * Hides Lti's filter field: code in this class uses this 15e6 filter, while Lti's own field
     * keeps its 10e6 filter, which connect here never wires.
     */
    FIR filter = new RcLowpass(15e6);

    Adder adder = new Adder();

    /**
     * Hides Lti's sink field in the same way; only this sink is connected.
     */
    Sink sink = new Sink();

    @Override
    public void createSystems() {
        // Replaces Lti's generator; with 100e-12 as the step, a 100 ns period at 10e6 spans 1000
        // samples.
        sigGen = new SignalGenerator()
            .waveform(Waveform.COSINE)
            .amplitude(3e-3)
            .frequency(10e6)
            .samplingTime(100e-12, 10e6);
    }


    @Override
    public Source connect() {
        // Both generators feed one adder, but only sigGen is returned as the wiring's source.
        connect(sigGen, adder);
        connect(sigGen2, adder);
        // Names are set on the connections, which is why label is left empty; Lti's label would
        // refer to Lti's own filter field, not the one wired here.
        adder.connect(filter).name("x", "Received signal");
        filter.connect(sink).name("y", "Filtered signal");
        return sigGen;
    }

    @Override
    public void label() {
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "LTI system - Exercise";
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
        CoreConfigModel.simu.stepsPerSecond = 100e3;
        ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
        ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD_BIGGER_FONT;

        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.scope = new Scope().amplitude(2e-3).time(20e-9);

        // Channel 1 shows the filtered output, and the next statement puts the adder output on
        // channel 0.
        filter.getOutWire().set(new ScopeChannel().preferredChannel(1).show());

        adder.getOutWire().set(new ScopeChannel().preferredChannel(0).show());

        ConfigModel.spectrum = new Spectrum()
            .amplitude(0.5e-3)
            .frequency(5e6)
            .resolutionBandwidth(1e6)
            .normalize(SpectrumNormalization.PERIODICAL)
            .draw(Draw.DIRAC)
        ;
        // Reads ConfigModel.spectrum just after it is assigned, so the PERIODICAL normalization
        // and DIRAC drawing apply to the transfer function.
        filter.systemMeasures.addTransferFunction(ConfigModel.spectrum);

        // Derives the impulse-response settings from the scope assigned at the start of this
        // method.
        filter.systemMeasures.addImpulseResponse(
            (ScopeParams) ConfigModel.scope.amplitude(10e6).time(10e-9).yMin(0));
    }
}
