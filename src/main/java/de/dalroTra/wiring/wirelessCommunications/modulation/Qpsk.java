/*
 * Variant of Qam that sends over a 5e6 carrier with 50 samples per bit and adds a spectrum display
 * on the modulator output. The rest of the chain and the measures come from Qam.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

public class Qpsk extends Qam {
    private static final long serialVersionUID = 1007l;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QPSK transmission";
        CoreConfigModel.simu.stepsPerSecond = 1e6;
    }

    @Override
    protected Modem getModem() {
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().carrierFrequency(5e6).transmissionPower(1).samplesPerBit(50))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }

    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        // Runs after super.adjustMeasures, so the spectrum shown is whatever ConfigModel.spectrum
        // holds once that call returns.
        modem.modulator().getOutWire().set(ConfigModel.spectrum.show());
    }
}
