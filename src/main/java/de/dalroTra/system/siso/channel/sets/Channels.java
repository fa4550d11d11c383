/*
 * Builds the fixed list of channel choices offered for selection. The list holds plain AWGN, AWGN
 * after an FIR echo or pedestrian-model channel, and four Doppler fading channels.
 */
package de.dalroTra.system.siso.channel.sets;

import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.FirAwgn;
import de.dalroTra.system.siso.channel.echo.TwoPathChannel;
import de.dalroTra.system.siso.channel.multipathFadingChannel.ExtendedPedestrianAmodel;
import de.dalroTra.system.siso.fir.FIR;

public class Channels {

    public static Channel[] values() {
        // One factory gives the same carrier frequency (1000E6) and velocity (12) to all four
        // Doppler channels. Each call builds a new array of new instances.
        DopplerMultipathFadingChannels dopplerChannels = new DopplerMultipathFadingChannels(1000E6, 12);
        Channel[] values = {
                new Awgn(),
                new FirAwgn().channel(getEchoChannel()),
                new FirAwgn().channel(new ExtendedPedestrianAmodel()),
                dopplerChannels.createSystemsOnePath(),
                dopplerChannels.createSystems2Paths(),
                dopplerChannels.createSystems4Paths(),
                dopplerChannels.createJakeComplexMultipathFadingChannel()
        };
        return values;
    }

    private static FIR getEchoChannel() {
        // Two-path echo whose second path has amplitude 0.9.
        FIR echoChannel = new TwoPathChannel().echoAmplitude(0.9);
        return echoChannel;
    }
}
