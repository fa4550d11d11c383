/*
 * Same QPSK transmission as Qpsk, with the same window name and the same spectrum on the modulator
 * output. It is scaled to a 1e-10 s bit on a 2e10 carrier with 50 samples per bit.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;

public class QpskTmp extends Qam {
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
        // carrierFrequency times bitDuration is 2e10 × 1e-10 = 2, so each bit spans two carrier
        // periods of 25 samples each.
        modemBuilder
                .rates(RfModemRates.createDefaultRates()
                        .bitDuration(1e-10)
                        .carrierFrequency(2e10)
                        .transmissionPower(1)
                        .samplesPerBit(50))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }

    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        modem.modulator().getOutWire().set(ConfigModel.spectrum.show());
    }
}
