/*
 * Sends a complex sine through a Doppler multipath fading channel into a sink, with frequency
 * divided and velocity multiplied by one scaling factor so the simulation runs at low rates.
 * createSystems configures the channel field created at construction. connect places the channel
 * between generator and sink, and both adjust methods attach their displays to the channel's
 * output wire.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.variants;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

public class DopplerWirelessChannelScaled extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * Scaling keeps the product of velocity and frequency fixed. 12 × 1e9 = 1.2e10, and 1.2e7 ×
     * 1e3 = 1.2e10, so a Doppler shift proportional to v·f is the same as in the unscaled case.
     * The sampling time is 1e-4 / 1.024^14 ≈ 1e-4 / 1.394 ≈ 7.2e-5 s.
     */
    double scalingFactor = 1e6;
    // Frequenz und Abtastrate.
    double samplingTime = 1e-10 * scalingFactor / Math.pow(1.024, 14);
    /**
     * 1e9 / 1e6 gives a carrier of 1000 Hz.
     */
    double carrierFrequency = 1e9 / scalingFactor;
    double velocity = 12 * scalingFactor;

    Source sigGen = new ComplexSineGenerator(AnalogSignal.zero())
            .amplitude(1)
            .frequency(carrierFrequency)
            .samplingTime(samplingTime);

    // Doppler multipath fading channel.
    DopplerMultipathFading channel = new DopplerMultipathFading();

    // Plot signals.
    Sink sink = new Sink("Ausgangssignal");

    public void configure() {
        CoreConfigModel.gui.wiringName = "DopplerWirelessChannel";
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
        CoreConfigModel.simu.stepsPerSecond = 1E6;
    }

    /**
     * A single path with delay 0 and full relative power, arriving from angle Math.PI.
     */
    public void createSystemsOnePath() {
        channel.pathDelays(0.0);
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.relativePowers(0).anglesOfIncidence(Math.PI);
    }

    /**
     * Picks the one-path setup; calling createSystems2Paths here instead would configure two
     * paths.
     */
    public void createSystems() {
        createSystemsOnePath();
    }

    /**
     * The second path is delayed by 400 at relative power -1 and arrives from the opposite angle,
     * 0 against π.
     */
    public void createSystems2Paths() {
        channel.pathDelays(0.0, 400.0);
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.relativePowers(0,-1).anglesOfIncidence(0.0, Math.PI);
    }

    public Source connect() {
        connect(sigGen, channel, sink);
        return sigGen;
    }

    public void label() {
        sigGen.name("Eingangssignal");
        sigGen.getOutWire().name("x", "Eingangssignal");
        channel.getOutWire().name("y", "Ausgangssignal");
    }

    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(0.5).time(2e-3);
        channel.getOutWire().set(ConfigModel.scope.show());
    }

    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum().amplitude(0.1).normalize(SpectrumNormalization.PERIODICAL);
        double frequencePerDiv = 1.0e1;
        // With 10 Hz per division and 0.5 Hz resolution, the view starts at 1000 - 10 × 5 = 950
        // Hz, five divisions below the carrier.
        ConfigModel.spectrum = ConfigModel.spectrum.frequency(frequencePerDiv).resolutionBandwidth((frequencePerDiv / 20)).
                startFrequency(carrierFrequency - frequencePerDiv * 5);
        channel.getOutWire().set(ConfigModel.spectrum.show());
    }
}
