/*
 * Feeds a constant 1 mV source straight into a sink and shows it on a scope and on a spectrum
 * drawn as Dirac lines. The source's sampling time is set in createSystems. adjustMeasures puts
 * both measures into ConfigModel directly rather than onto a wire, and label shows and labels the
 * source itself.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.lang.invoke.MethodHandles;

/**
 * A basic spectra demonstration: a DC signal shown in scope and spectrum.
 */
public class SignalSpectra_1 extends RunWiring {
    private static final long serialVersionUID = 1007L;

    protected Source source = new SignalGenerator()
            .amplitude(0.001)
            .frequency(1e3)
            .waveform(Waveform.DC);

    de.dalroTra.core.abstractSystem.System sink = new Sink("Sinke");

    public void configure() {
        CoreConfigModel.gui.wiringName = "Signal Spectra 1";
        ConfigModel.xyMeter.width = RelativeWidth.MEDIUM;
    }

    public void createSystems() {
        // A 5 µs sampling time is a 200 kHz sampling rate.
        source.samplingTime(5e-6);
    }

    public Source connect() {
        source.connect(sink);
        return source;
    }

    public void label() {
        source.name("Quelle").show();
        source.label("x");
    }

    public void adjustMeasures() {
        // A scope amplitude of 0.001 matches the source's 1 mV level.
        ConfigModel.scope = new Scope()
                .amplitude(0.001).time(1e-4).show();

        // A DC input has all its energy at 0 Hz, so the spectrum is drawn as Dirac lines.
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.2e-3).frequency(10e3)
                .resolutionBandwidth(1e3)
                .draw(Draw.DIRAC)
                .set(FourierTransformation.DFT)
                .show();
    }

    public static void main(String[] args) {
        // lookupClass yields SignalSpectra_1 itself, so the starter launches this wiring.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
