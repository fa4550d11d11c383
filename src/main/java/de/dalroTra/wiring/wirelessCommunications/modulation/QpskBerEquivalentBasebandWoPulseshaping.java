/*
 * Reuses QpskBer's noise-density channel, sequencer settings and key event, but builds the modem
 * from a VoidModem at one sample per bit, with QAM mapping and transmission power 1.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

public class QpskBerEquivalentBasebandWoPulseshaping extends QpskBer {
    private static final long serialVersionUID = 1007l;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QPSK BER (equivalent baseband without pulse shaping)";
        CoreConfigModel.simu.stepsPerSecond = 1e9;
    }

    @Override
    protected Modem getModem() {
        // configureSetup is not called here; the builder is handed the VoidModem directly instead
        // of relying on a modem selection.
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().transmissionPower(1).samplesPerBit(1))
                .symbol(new QamMapping())
                .modem(new VoidModem());
        return modemBuilder.build();
    }
}
