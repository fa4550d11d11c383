/*
 * Models the two-path channel in complex baseband: a constant complex signal passes through a
 * DopplerMultipathFading channel whose carrier frequency, velocity, delays, powers, angles and
 * phases are set in createSystems2Paths. createSystems stores that channel in the field, which
 * stays null until then and is used by connect and label. Subclasses change velocity before
 * calling createSystems, because createSystems2Paths reads the field at call time.
 * adjustImpulseResponseScopeTransferFunctionSpectrum extends the spectrum settings that
 * adjustSpectrum left in the static ConfigModel field.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

/**
 * Baseband model of a two-path channel.
 *
 */
public class TwoPathChannelBaseband extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * 50 ns per sample gives a 20 MHz sampling rate.
     */
    double samplingTime = 5e-8;

    double carrierFrequency = 1e9;
    /**
     * Zero here; the subclasses assign 12 before createSystems so that the channel is built with
     * motion.
     */
    double velocity = 0;

    /**
     * Frequency 0 makes the source a constant complex value of magnitude 1, so the output shows
     * only the channel's effect.
     */
    Source sigGen = new ComplexSineGenerator(PointerComplexSignal.getStaticZeroSignal())
            .amplitude(1)
            .frequency(0)
            .samplingTime(samplingTime);

    DopplerMultipathFading channel;

    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Two-path channel - baseband model";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 1e5;
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        channel = createSystems2Paths();
        channel.name("Two-path channel", "Two-path channel - baseband model");
        channel.show();
        channel.setSymbolResolver(new ImageSymbolResolver(("two-path-channel")));
    }

    /**
     * Returns a new channel on each call instead of touching the field: the local variable shadows
     * the field, and createSystems does the assignment.
     */
    public DopplerMultipathFading createSystems2Paths() {
        DopplerMultipathFading channel = new DopplerMultipathFading();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.pathDelays(0, 0.4);
        // Powers, angles and initial phases are given per path in the same order as the delays, so
        // the direct path has power 0 and angle 180 and the delayed path has power -1 and angle 0.
        channel.relativePowers(0, -1)
                .anglesOfIncidence(180,0)
                .initialPhase(0,0);
        return channel;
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
        ConfigModel.complexScope = new ComplexScope()
                .amplitude(0.5)
                .time(0.01);
    }

    @Override
    public void adjustSpectrum() {
        // Centered at 0 because the signal is complex baseband.
        ConfigModel.spectrum = new Spectrum().amplitude(0.2)
                .frequency(20)
                .resolutionBandwidth(10)
                .centerFrequency(0);
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        ConfigModel.transferFunctionSpectrum = new Spectrum()

                .amplitude(0.5)
                .startFrequency(-5000e3)
                .frequency(1e6)
                .resolutionBandwidth(20e3)
                .normalize(SpectrumNormalization.PULSE)
                .downSampling(1);
        // Modifies the spectrum left by adjustSpectrum; downsampling the 20 MHz rate by 1000 gives
        // 20 kHz.
        ConfigModel.spectrum = ConfigModel.spectrum.draw(Draw.DIRAC)
                .windowing()
                .downSampling(1000);
        ConfigModel.transferFunctionSpectrum = ConfigModel.transferFunctionSpectrum
                .yRange(new Range(0,4)).size(new Size(890,300)).show();


        // Draws the magnitude of the complex impulse response; the 50 ns window equals one sample
        // period here.
        ConfigModel.impulseResponseScope = (ScopeParams) new ComplexScope()
                .drawComplexSignal(DrawComplexSignalChoice.ABSOLUTE)
                .amplitude(0.2)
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
