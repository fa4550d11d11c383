/*
 * Runs the Qam chain with a VoidModem at one sample per bit and 1e9 simulation steps per second.
 * All wiring, measures and the Eb/N0 controller come from Qam.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

import java.awt.event.KeyEvent;
import java.lang.invoke.MethodHandles;

public class QamBer extends Qam {
    private static final long serialVersionUID = 1007L;

    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM BER";
        CoreConfigModel.simu.stepsPerSecond = 1E9;
    }

    /**
     * samplesPerBit(1) and a VoidModem replace the parent's 50 samples per bit and the modem
     * chosen through configureSetup.
     */
    protected Modem getModem() {
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().transmissionPower(1).samplesPerBit(1))
                .symbol(new QamMapping())
                .modem(new VoidModem());
        return modemBuilder.build();
    }

    // Return controller if some controlling should happen.
    // Return signal2Noise for setting the SNR.
    protected Controller control(Sequencer sequencer) {
        // super.control runs twice, once before and once after the key event. Each run sets
        // 1,000,000 samples per setting and reapplies the Eb/N0 settings, and both return the same
        // signal2Noise.
        super.control(sequencer);
        sendKeyEvent(KeyEvent.VK_F11);
        return super.control(sequencer);
    }

    public static void main(String args[]) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
