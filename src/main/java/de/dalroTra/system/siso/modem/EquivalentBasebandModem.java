/*
 * Sets up a modem for the complex equivalent baseband signal. Its name and complex signal type are
 * fixed at construction, and build adds the matching modulator and demodulator made from the
 * shared builder.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.siso.modem.architecture.equivalentBaseband.EquivalentBasebandDemodulator;
import de.dalroTra.system.siso.modem.architecture.equivalentBaseband.EquivalentBasebandModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

/**
 * Modem with a complex equivalent baseband signal.
 */
public class EquivalentBasebandModem extends Modem {

    public EquivalentBasebandModem() {
        setName("Equivalent baseband");
        setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public EquivalentBasebandModem build(ModemBuilder modemBuilder) {
        // Must precede creating the modulator and demodulator so that symbol(), rates() and
        // pulseShape() already see this builder.
        super.build(modemBuilder);

        modulator   = new EquivalentBasebandModulator(modemBuilder);
        demodulator = new EquivalentBasebandDemodulator(modemBuilder);

        return this;
    }

}
