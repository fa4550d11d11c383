/*
 * Multiplies a shaped pulse train by a 5 MHz sine carrier: impulses at 500 kHz pass through the
 * switchable pulse filter into the multiplier, the carrier is connected to it as well, and the
 * product goes to a named sink. The scope and a periodically normalized DFT spectrum are attached
 * to the filter output wire, ahead of the multiplier, so they show the shaped pulse itself. Every
 * system is built in a field initializer.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.RelativeWidth;

/**
 * multiplication of a carrier and a pulse
 * <p/>
 * distinct behaviour for different pulse waveforms
 */
public class SignalSpectra_3 extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * A 500 kHz rate puts impulses 2 µs apart, which at 10 ns sampling is 200 samples per period.
     */
    Source sigGen = new SignalGenerator(Waveform.DIRAC_DELTA).amplitude(1.0).frequency(500e3).samplingTime(10.0e-9);
    /**
     * At 5 MHz one carrier cycle lasts 200 ns.
     */
    Source carrier = new SignalGenerator(Waveform.SINE).amplitude(1.0).frequency(5e6);
    /**
     * Built in a field initializer, so its filters register the
     * ConfigModel.transferFunctionSpectrum value present when this wiring object is constructed.
     */
    SelectablePulse filter = new SelectablePulse();
    Multiplier multiplier = new Multiplier();
    Sink sink = new Sink("Ausgangssignal");

    public void configure() {
        CoreConfigModel.gui.wiringName = "Signal Spectra 3";
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
    }

    public Source connect() {
        connect(sigGen, filter, multiplier, sink);
        // The carrier is connected after the chain, giving the multiplier its second input.
        carrier.connect(multiplier);

        return sigGen;
    }

    public void label() {
        sigGen.name("Eingangssignal");
        sigGen.getOutWire().name("x", "Eingangssignal");
        filter.getOutWire().name("y", "Ausgangssignal");
    }

    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(5).time(1e-6).display(LuminicanceOption.LUMINICENCE);
        // amplitude(0.2) is applied on top of the 5 given above before the scope is shown on the
        // filter output.
        filter.getOutWire().set(ConfigModel.scope.amplitude(0.2).show());
    }

    public void adjustSpectrum() {
        // The 500 kHz frequency setting equals the pulse repetition rate, and the 50 kHz
        // resolution bandwidth is a tenth of it.
        ConfigModel.spectrum = new Spectrum().size(AspectRatio._16_9)
                .amplitude(100e-3).frequency(500e3)
                .resolutionBandwidth(50e3)
                .set(FourierTransformation.DFT)
                .normalize(SpectrumNormalization.PERIODICAL);

        filter.getOutWire().set(ConfigModel.spectrum.show());
    }
}
