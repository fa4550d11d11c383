/*
 * Runs a QAM link over a noisy two-path echo channel and, when possible, places an equalizer built
 * from that channel right after it. doAdaptations swaps in the echo channel, builds a new Eb/N0
 * controller for it and creates the equalizer. connect then wires the chain in this order: source,
 * mapper, modulator, channel, equalizer, demodulator, detector and bit error meter. connect relies
 * on doAdaptations having run first: while equalizer is still null it falls back to super.connect.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.IIR;
import de.dalroTra.system.siso.channel.FirAwgn;
import de.dalroTra.system.siso.channel.echo.TwoPathChannel;
import de.dalroTra.system.siso.fir.FIR;

import java.lang.invoke.MethodHandles;

public class QamEchoEqualized extends Qam {
    private static final long serialVersionUID = 7945363910986987123L;

    /**
     * Stays null unless doAdaptations finds a FirAwgn channel; connect checks it to choose its
     * chain.
     */
    IIR equalizer;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM equalized";
        CoreConfigModel.simu.stepsPerSecond = 1e3;
    }

    @Override
    public void doAdaptations() {
        // Does not call super.doAdaptations. The channel becomes a FirAwgn around the echo FIR,
        // and the controller is rebuilt on that channel with the inherited meter and eb2n0dB.
        channel.setValue(new FirAwgn().channel(getEchoChannel()));
        signal2Noise = new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter).eb2N0Db(eb2n0dB);
        if (channel.getValue() instanceof FirAwgn) {
            FirAwgn firAwgn = (FirAwgn) channel.getValue();
            FIR echoChannel = firAwgn.getChannelBluePrint();
            // Built from the FIR the channel reports as its blueprint, so its input is the same
            // echo the channel applies.
            equalizer = new IIR(echoChannel);
            equalizer.name("Equalizer");
        }
    }

    private FIR getEchoChannel() {
        FIR echoChannel = new TwoPathChannel().echoDelay(2e-6).echoAmplitude(0.9);
        return echoChannel;
    }

    @Override
    public Source connect() {
        if (equalizer != null) {
            connect(digitalSource,
                    modem.symbol().mapping(),
                    modem.modulator(),
                    channel.getValue(),
                    equalizer,
                    modem.demodulator(),
                    modem.symbol().detector(),
                    bitErrorMeter);
            digitalSource.connect(bitErrorMeter);
            return digitalSource;
        }
        else {
            return super.connect();
        }
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
