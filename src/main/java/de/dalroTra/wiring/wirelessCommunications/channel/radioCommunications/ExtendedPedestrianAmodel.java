/*
 * Wires a Dirac-delta source through a fixed multipath FIR channel into a sink so the channel's
 * impulse response and transfer function can be viewed. The hooks share settings only through the
 * static ConfigModel and CoreConfigModel fields. adjustScope and adjustSpectrum build scope and
 * spectrum settings and attach them to the channel's system measures.
 * adjustImpulseResponseScopeTransferFunctionSpectrum overwrites those same static fields, so the
 * settings left in place depend on which hook runs last.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

/**
 * Example for "LTE Channel Model (EPA)".
 */
public class ExtendedPedestrianAmodel extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * 0.25 ns per sample is a 4 GHz sampling rate, and the generator below takes this value when
     * the field is initialized.
     */
    double samplingTime = 0.25e-9;

    Source sigGen = new SignalGenerator(Waveform.DIRAC_DELTA)
            .frequency(10e3)
            .samplingTime(samplingTime);

    /**
     * Fully qualified because the unqualified name would resolve to this wiring class; the channel
     * class with the same simple name supplies the path layout.
     */
    FIR channel = new de.dalroTra.system.siso.channel.multipathFadingChannel.ExtendedPedestrianAmodel();

    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Extended Pedestrian A model - multipath fading propagation";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 1e6;
        configureDefaultXyMeter();
    }

    @Override
    public Source connect() {
        connect(sigGen, channel, new Sink());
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
        // Reads and then reassigns the shared static scope settings, so it builds on whatever
        // earlier code left there; a 50 ns window at 0.25 ns per sample spans 200 samples.
        ConfigModel.impulseResponseScope = ConfigModel.impulseResponseScope
                .amplitude(0.1)
                .time(50e-9)
                .yMin(0)
                .display(LuminicanceOption.LUMINICENCE).size(new Size(1200, 200));
        channel.systemMeasures.addImpulseResponse(ConfigModel.impulseResponseScope);
        channel.show();
    }

    @Override
    public void adjustSpectrum() {
                ConfigModel.spectrum = ConfigModel.transferFunctionSpectrum

                        .amplitude(5)
                        .startFrequency(995000000) // 995
                        .frequency(2e6)
                        .resolutionBandwidth(100000);
        // Switches the display to a logarithmic scale and sets its lower amplitude bound to -7.
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG)
                .startAmlitude(-7);
        // show() is called on the finished settings before they are attached, so the transfer
        // function is drawn with the log scale already applied.
        channel.systemMeasures.addTransferFunction(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // Replaces the transfer-function settings with the current ConfigModel.spectrum and
        // rebuilds the impulse-response scope from ConfigModel.scope, discarding what adjustScope
        // stored in that field.
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum.show();
        ConfigModel.impulseResponseScope = (ScopeParams) ConfigModel.scope.show().yRange(new Range(0, 5)).draw(Draw.DIRAC)
                .size(RelativeWidth.BIG).size(AspectRatio._3);
    }


    public static void main(String[] args) {
        // lookupClass() yields this class, so the launcher starts this wiring without the class
        // being named.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
