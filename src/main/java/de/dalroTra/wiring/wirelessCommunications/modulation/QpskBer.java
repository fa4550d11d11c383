/*
 * Measures QPSK bit error rate over an AWGN channel whose noise is given as a power spectral
 * density. It runs at 1e9 steps per second with 2000 samples per Eb/N0 setting.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

public class QpskBer extends Qam {
    private static final long serialVersionUID = 1007l;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QPSK BER for AWGN channel";
        CoreConfigModel.simu.stepsPerSecond = 1e9;
    }

    @Override
    protected Awgn getChannel() {
        Awgn awgn = new Awgn(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY);
        return awgn;
    }

    @Override
    protected Controller control(Sequencer sequencer) {
        sequencer.samplesPerSetting(2000);
        Eb2N0Controller controller = new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter);
        // key code 122 (F11)
        sendKeyEvent(122);
        // Calls eb2N0 with 1, not the eb2N0Db setter used by the other wirings, and only after the
        // key event has been sent.
        return controller.eb2N0(1);
    }
}
