/*
 * Builds a QAM link on an equivalent baseband modem at 50 samples per bit and labels the detection
 * signal at the demodulator's pulse shaper. getModem supplies the modem to the inherited chain,
 * and adjustMeasures extends the inherited measurement setup. control runs 1,000,000 samples per
 * setting with Eb/N0 fixed at 10 dB, using the inherited channel and bitErrorMeter.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.siso.modem.EquivalentBasebandModem;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

import java.awt.event.KeyEvent;
import java.lang.invoke.MethodHandles;

public class EyeAndConstellationDiagrams extends QpskBer {
    private static final long serialVersionUID = 1007L;

    public void configure() {
        CoreConfigModel.gui.wiringName = "Eyepattern & constellation diagram";
        CoreConfigModel.simu.stepsPerSecond = 1E9;
        configureDefaultXyMeter();
    }

    /**
     * Unlike Qam's version, this builder gets an explicit modem instead of relying on
     * configureSetup.
     */
    protected Modem getModem() {
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().transmissionPower(1).samplesPerBit(50))
                .symbol(new QamMapping())
                .modem(new EquivalentBasebandModem());
        return modemBuilder.build();
    }

    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        // Naming comes after super.adjustMeasures so it is applied to the setup the parent has
        // just made.
        modem.demodulator().getPulseShaper().getOutWire().name("d'", "Detection signal");
    }

    double eb2n0dB = 10;

    protected Controller control(Sequencer sequencer) {
        sequencer.samplesPerSetting(1_000_000);
        Eb2N0Controller signal2Noise =
                new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter);
        sendKeyEvent(KeyEvent.VK_F11);
        // The controller is returned with Eb/N0 set to eb2n0dB, 10 dB here.
        return signal2Noise.eb2N0Db(eb2n0dB);
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
