/*
 * Builds a real baseband modem from the baseband modulator and demodulator and narrows the
 * demodulator accessor to the baseband type.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandDemodulator;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

public class BasebandModem extends Modem {

    @Override
    public BasebandModem build(ModemBuilder modemBuilder) {
        super.build(modemBuilder);

        modulator = new BasebandModulator(modemBuilder);
        demodulator = new BasebandDemodulator(modemBuilder);
        // The signal type is set only here, not in a constructor, so getSignalType returns null
        // until build has run.
        setSignalType(AnalogSignal.zero());

        return this;
    }

    /**
     * The cast holds because build assigns a BasebandDemodulator. Before build, it returns null.
     */
    @Override
    public BasebandDemodulator demodulator() {
        return (BasebandDemodulator) demodulator;
    }

}
