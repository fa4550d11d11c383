/*
 * Feeds one real sine, 400 kHz below 1 GHz, straight into a sink with no channel in between, and
 * zooms a spectrum view onto that tone. adjustSpectrum positions the window from the same
 * frequency field the generator uses, so changing that field moves both.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.variants;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

public class DopplerFrequencyScript extends RunWiring {
    private static final long serialVersionUID = 1001L;

    // Frequenz und Abtastrate.
    double frequency = 1_000_000_000 - 4e5;
    /**
     * Frequency is 1e9 - 4e5 = 999,600,000 Hz, so 0.4 / 999,600,000 ≈ 4.0e-10 s, which is four
     * tenths of one period.
     */
    double samplingTime = 4e-1 / frequency;

    /**
     * The generator gets its own 3e-10 s sample spacing together with the tone frequency.
     */
    Source sigGen = new SignalGenerator(Waveform.SINE)
                .amplitude(0.8)
                .frequency(frequency)
                .samplingTime(3e-10, frequency);

    // Plot signals.
    Sink sink = new Sink("Ausgangssignal");

    public void configure() {
        CoreConfigModel.gui.wiringName = "Dopplerfrequenz Spektrum Plot";
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
        CoreConfigModel.simu.stepsPerSecond = 1E6;
    }

    public Source connect() {
        connect(sigGen, sink);
        return sigGen;
    }

    public void label() {
        sigGen.name("Empfangssignal");
        sigGen.getOutWire().name("e", "Empfangssignal");
    }

    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(5).time(5e-8).yMin(0).
                display(LuminicanceOption.LUMINICENCE).size(new Size(1200, 200));
    }

    /**
     * With 20 kHz per division and a 1 kHz resolution bandwidth, the view starts at 999,600,000 -
     * 100,000 = 999,500,000 Hz. The second assignment replaces the first spectrum with a copy that
     * adds the start frequency and is shown.
     */
    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum().amplitude(0.05)
                .frequency(20000).resolutionBandwidth(1000);
        // The start frequency is 1e5 = 100 kHz below the generated tone.
        ConfigModel.spectrum =ConfigModel.spectrum.startFrequency(frequency - 1e5).show();
    }
}
