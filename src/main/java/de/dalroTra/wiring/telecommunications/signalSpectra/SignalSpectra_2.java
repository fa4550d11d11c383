/*
 * Shows how a rectangular lowpass shapes an impulse train: a Dirac generator repeating at 50 kHz
 * feeds a RectLowpass built with 2e6 and a Hamming window, and the filter output goes to a named
 * sink. The scope and a pulse-normalized spectrum are attached to the filter's output wire, so
 * both display the filtered signal rather than the impulses. createSystems must run before connect
 * and the other methods, since they use the filter it creates.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.RelativeWidth;

/**
 * Effect of the Rect lowpass
 */
public class SignalSpectra_2 extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * At 50 kHz the impulses are 20 µs apart; the amplitude 1000e-9 equals 1e-6.
     */
    Source sigGen = new SignalGenerator(Waveform.DIRAC_DELTA).amplitude(1000e-9).frequency(50000).samplingTime(9.765625e-9);
    RectLowpass filter;
    Sink sink = new Sink("Ausgangssignal");

    public void configure() {
        CoreConfigModel.gui.wiringName = "Signal Spectra 2";
        ConfigModel.xyMeter.width = RelativeWidth.MEDIUM;
    }

    public void createSystems() {
        filter = new RectLowpass("Rechteck-Tiefpass", 2e6);
        // Window and delta-Ts are set right after construction, before connect wires the filter
        // in.
        filter.setWindow(Window.HAMMING);
        filter.setDeltaTs(20);
    }

    public Source connect() {
        connect(sigGen, filter, sink);

        return sigGen;
    }

    public void label() {
        sigGen.name("Eingangssignal");
        sigGen.getOutWire().name("x", "Eingangssignal");
        filter.getOutWire().name("y", "Ausgangssignal");
    }

    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(5).time(500e-9).display(LuminicanceOption.LUMINICENCE);
        // amplitude(1) is applied to the scope built above before it is shown on the output wire.
        filter.getOutWire().set(ConfigModel.scope.amplitude(1).show());
    }

    public void adjustSpectrum() {
        // The 50 kHz resolution bandwidth equals the generator's 50 kHz repetition frequency.
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.2e-6).frequency(500e3)
                .resolutionBandwidth(50e3)
                .normalize(SpectrumNormalization.PULSE);

        filter.getOutWire().set(ConfigModel.spectrum.show());
    }
}
