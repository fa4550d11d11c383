/*
 * Builds a QAM link on an equivalent baseband modem at 50 samples per bit whose pulse shape can be
 * selected. configure installs a selectable pulse shape in the setup, and getModem supplies the
 * modem to the inherited chain. adjustMeasures narrows the inherited spectrum to baseband, and
 * control fixes Eb/N0 at 10 dB over 1,000,000 samples per setting.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.siso.modem.EquivalentBasebandModem;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.builder.pulsShape.SelectablePulseShape;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

import java.awt.event.KeyEvent;

public class PulseShaping extends QpskBer {
    private static final long serialVersionUID = 1007L;

    public void configure() {
        CoreConfigModel.gui.wiringName = "Pulse shaping";
        CoreConfigModel.simu.stepsPerSecond = 1E9;
        configureDefaultXyMeter();
        setConfig();
    }

    void setConfig() {
        // Stores a SelectablePulseShape as the value of the pulse-shape setup.
        new PulseShapeSetup().setValue(new SelectablePulseShape());
    }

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
        modem.demodulator().getPulseShaper().getOutWire().name("d'", "Detection signal");
        // Builds on the spectrum the parent just stored, so it must follow super.adjustMeasures.
        // The view becomes 500 kHz per division centered on 0 Hz.
        ConfigModel.spectrum = ConfigModel.spectrum.frequency(5e5).centerFrequency(0);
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
}
