/*
 * Creates Doppler fading channels that share the carrier frequency and velocity given at
 * construction, each wrapped in a ComplexFirChannel. The one-, two- and four-path variants
 * configure a DopplerMultipathFading with path delays, relative powers and angles of incidence
 * whose lists line up by index. The last variant uses a Jakes channel initialised with 181. Every
 * method builds a fresh channel, so repeated calls share no channel state.
 */
package de.dalroTra.system.siso.channel.sets;

import de.dalroTra.system.siso.channel.ComplexFirChannel;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.JakesComplexMultipathFadingChannel;

public class DopplerMultipathFadingChannels {

    /**
     * Set by the constructor and copied into every channel that the create methods build.
     */
    double carrierFrequency;
    double velocity;

    public DopplerMultipathFadingChannels(double carrierFrequency, double velocity) {
        this.carrierFrequency = carrierFrequency;
        this.velocity = velocity;
    }

    public ComplexFirChannel createSystemsOnePath() {
        DopplerMultipathFading channel = new DopplerMultipathFading();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.pathDelays(0d);
        channel.relativePowers(0).anglesOfIncidence(0);
        channel.name("Rayleigh \n\n 1 path");
        return getChannel(channel);
    }

    public ComplexFirChannel createSystems2Paths() {
        DopplerMultipathFading channel = new DopplerMultipathFading();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.pathDelays(0d, 0);
        // Both paths have delay 0 but arrive from opposite angles (180 and 0), and the second path
        // is 1 lower in relative power.
        channel.relativePowers(0d, -1).anglesOfIncidence(180, 0);
        channel.name("Rayleigh \n\n 2 paths");
        return getChannel(channel);
    }

    public ComplexFirChannel createSystems4Paths() {
        DopplerMultipathFading channel = new DopplerMultipathFading();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        // Two pairs of paths, the second pair at delay 2. Within each pair the angles are 180 and
        // 0, and the second pair is 1 lower in power (-4 against -3).
        channel.pathDelays(0d, 0, 2, 2);
        channel.relativePowers(-3d, -3, -4, -4).anglesOfIncidence(180, 0, 180, 0);
        channel.name("Rayleigh \n\n 4 paths");
        return getChannel(channel);
    }

    public ComplexFirChannel createJakeComplexMultipathFadingChannel() {
        JakesComplexMultipathFadingChannel channel = new JakesComplexMultipathFadingChannel();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        channel.init(181);
        channel.name("Rayleigh \n\n 181 paths");
        return getChannel(channel);
    }

    /**
     * The Jakes channel is accepted here too, because it is passed as a DopplerMultipathFading.
     */
    private ComplexFirChannel getChannel(DopplerMultipathFading channel) {
        return new ComplexFirChannel().channel(channel);
    }
}
