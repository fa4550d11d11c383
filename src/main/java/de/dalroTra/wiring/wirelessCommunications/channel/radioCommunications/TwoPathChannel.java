/*
 * Feeds a 1 GHz real sine through a two-path channel into a named sink so the received bandpass
 * signal, its spectrum and the channel's impulse response can be compared. The channel gets its
 * path delays and relative powers when the field is initialized. createSystems only names it,
 * shows it and sets its image symbol. The hooks write scope and spectrum settings into static
 * ConfigModel fields, and the transfer-function display reuses the spectrum settings built in
 * adjustSpectrum.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.MultipathFadingChannel;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

/**
 * Bandpass model for a two-path channel.
 */
public class TwoPathChannel extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * At 0.25 ns per sample, the 1 GHz sine gets four samples per period.
     */
    double samplingTime = 0.25e-9;

    Source sigGen = new SignalGenerator(Waveform.SINE)
            .frequency(1e9)
            .samplingTime(samplingTime);

    /**
     * The second path has delay 0.4 and power -1 relative to the first, direct path, which is at 0
     * for both.
     */
    FIR channel = new MultipathFadingChannel()
            .pathDelays(0, 0.4)
            .relativePowers(0,  -1);

    Sink sink = new Sink("Ausgangssignal");

    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Two-path bandpass channel model";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 1e6;
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        channel.name("Two-path channel", "Two-path bandpass channel model");
        channel.show();
        // The string selects the image used as the channel's block symbol.
        channel.setSymbolResolver(new ImageSymbolResolver(("two-path-channel")));
    }

    @Override
    public Source connect() {
        connect(sigGen, channel, sink);
        return sigGen;
    }

    @Override
    public void label() {
        sigGen.name("Transmitted signal");
        sigGen.getOutWire().name("t", "Transmitted signal");
        channel.getOutWire().name("r", "Received signal");
    }

    @Override
    public void adjustScope() {
        ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
        // A 1 ns window covers exactly one period of the 1 GHz sine, which is four discrete
        // samples.
        ConfigModel.scope = new Scope()
                .amplitude(0.5)
                .time(1e-9)
                .draw(Draw.DISCRETE);
    }

    @Override
    public void adjustSpectrum() {
        // Starts the view at 995 MHz, just below the 1 GHz sine frequency.
        ConfigModel.spectrum = new Spectrum()

                .amplitude(0.2)
                .startFrequency(995000000) // 995
                .frequency(1e6)
                .resolutionBandwidth(100000)

        .normalize(SpectrumNormalization.PULSE)
        ;
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // Takes whatever ConfigModel.spectrum holds at call time, so it depends on that field
        // having been set, as adjustSpectrum does.
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum.show();

        // The impulse-response scope uses a 50 ns window, which is 200 samples at 0.25 ns each.
        ConfigModel.impulseResponseScope = (ScopeParams)
                new Scope().amplitude(0.2)
                .time(50e-9)
                .yRange(new Range(0,5))
                .display(LuminicanceOption.LUMINICENCE)
                .draw(Draw.DIRAC)
                .size(new Size(1500,300));
        ConfigModel.impulseResponseScope = (ScopeParams) ConfigModel.impulseResponseScope.show();
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
