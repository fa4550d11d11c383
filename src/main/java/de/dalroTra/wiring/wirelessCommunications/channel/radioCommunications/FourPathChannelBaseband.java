/*
 * Simulates a mobile receiver in a four-path baseband fading channel that is fed by a constant
 * complex signal, so the output traces the channel's time-varying gain. createSystems builds the
 * DopplerMultipathFading channel from the carrier frequency and velocity fields and then loads one
 * path preset through initPaths. connect and label use the channel field, which stays null until
 * createSystems has run. Each preset method sets delays, relative powers, angles of incidence and
 * initial phases for four paths, and only initPathsDefault is reached unless initPaths is
 * overridden.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.launch.ApplicationStarter;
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
 * Four-path baseband channel model.
 */
public class FourPathChannelBaseband extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * 50 ns per sample gives a 20 MHz sampling rate.
     */
    double samplingTime = 5e-8;

    double carrierFrequency = 1e9;
    /**
     * Read only inside createSystems, so it has to be changed before that method runs to affect
     * the channel.
     */
    double velocity = 30; // mobile receiver velocity

    /**
     * A complex sine with frequency 0 and amplitude 1 is a constant, so any variation seen at the
     * output comes from the channel alone.
     */
    Source sigGen = new ComplexSineGenerator(PointerComplexSignal.getStaticZeroSignal())
            .amplitude(1)
            .frequency(0)
            .samplingTime(samplingTime);

    DopplerMultipathFading channel;

    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Four-ray multipath propagation - baseband channel model";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 1e5;
        // Sets the simulation's pause flag alongside the step rate.
        CoreConfigModel.simu.pause = true;
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        channel = new DopplerMultipathFading();
        channel.name("Four-ray channel", "Four-ray propagation baseband channel model");
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.show();

        // The paths are set on the same channel instance after its carrier frequency and velocity.
        initPaths();
    }

    /**
     * The single place that chooses a preset; a subclass can override it to call one of the
     * alternative init methods below instead of the default.
     */
    public void initPaths() {
        initPathsDefault();
    }

    /**
     * Each call passes one value per path in the same order, so the nth argument of every call
     * describes the same path; the first path is the reference, with delay 0 and relative power 0.
     */
    public void initPathsDefault() {
        channel.pathDelays    (0, 0.1, 0.2, 0.3);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(0, 20, 83, 180);
        channel.initialPhase(0,0,0,0);
    }

    /**
     * Uses the same delays, powers and angles as initPathsStart, but with all initial phases at
     * zero.
     */
    public void initPathsDestination() {
        channel.pathDelays    (0, 0.2, 0.2, 0.4);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(120, 180, 60, 310);
        channel.initialPhase(0,0,0,0);
    }

    /**
     * Differs from initPathsDestination only in the initial phases.
     */
    public void initPathsStart() {
        channel.pathDelays    (0, 0.2, 0.2, 0.4);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(120, 180, 60, 310);
        channel.initialPhase(180,0,180,25.78938154);
    }

    /**
     * Like initPathsStart, but with the third and fourth delays moved from 0.2 and 0.4 to 0.25 and
     * 0.45.
     */
    public void initPathsStart_0_9m_a() {
        channel.pathDelays    (0, 0.2, 0.25, 0.45);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(120, 180, 60, 310);
        channel.initialPhase(180,0,180,25.78938154);
    }

    /**
     * Shares delays, powers and angles with initPathsStart_0_9m_a and changes only the initial
     * phases.
     */
    public void initPathsStart_15m() {
        channel.pathDelays    (0, 0.2, 0.25, 0.45);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(120, 180, 60, 310);
        channel.initialPhase(0,0,0, -50.17697436);
    }

    /**
     * Shares delays, powers and angles with initPathsStart and changes only the initial phases.
     */
    public void initPathsStart_015m() {
        channel.pathDelays    (0, 0.2, 0.2, 0.4);
        channel.relativePowers(0,  -2,  -2,  -6);
        channel.anglesOfIncidence(120, 180, 60, 310);
        channel.initialPhase(90,180,270, 244.2982303);
    }


    /**
     * The chain runs source, channel, sink, and the source is returned as the starting point of
     * the wiring.
     */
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
                .amplitude(1)
                .time(0.01);
    }

    @Override
    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum()

                .amplitude(0.2)
                .frequency(20)
                .resolutionBandwidth(5)
                .centerFrequency(0);
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // The start frequency of -5000e3 is -5 MHz, so the view reaches below zero, as a complex
        // baseband spectrum can.
        ConfigModel.transferFunctionSpectrum = new Spectrum()

                .amplitude(0.5)
                .startFrequency(-5000e3)
                .frequency(1e6)
                .resolutionBandwidth(20e3)
                .normalize(SpectrumNormalization.PULSE)
                .downSampling(1);
        // Builds on the ConfigModel.spectrum left by earlier code such as adjustSpectrum;
        // downsampling by 1000 turns the 20 MHz sample rate into 20 kHz for this display.
        ConfigModel.spectrum = ConfigModel.spectrum.draw(Draw.DIRAC)
                .windowing()
                .downSampling(1000);
        ConfigModel.transferFunctionSpectrum = ConfigModel.transferFunctionSpectrum.show();


        // The 50 ns window equals one sampling period here.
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
