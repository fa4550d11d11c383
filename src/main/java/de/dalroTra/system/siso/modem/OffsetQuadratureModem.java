/*
 * Builds an offset quadrature modem with a real signal type. It uses the offset quadrature
 * modulator and demodulator and exposes the demodulator through the plain quadrature demodulator
 * type.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.system.siso.modem.architecture.offsetQuadrature.OffsetQuadratureDemodulator;
import de.dalroTra.system.siso.modem.architecture.offsetQuadrature.OffsetQuadratureModulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.QuadratureDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

/**
 * Offset quadrature modem with a real signal.
 */
public class OffsetQuadratureModem extends Modem {

    public OffsetQuadratureModem() {
        setName("Offset quadrature");
        setSignalType(AnalogSignal.zero());
    }

    @Override
    public OffsetQuadratureModem build(ModemBuilder modemBuilder) {
        super.build(modemBuilder);

        // Both halves are made from the same builder passed to super.build, so they share its
        // symbol mapping, rates and pulse shape.
        modulator = new OffsetQuadratureModulator(modemBuilder);
        demodulator = new OffsetQuadratureDemodulator(modemBuilder);

        return this;
    }

    /**
     * The cast relies on the OffsetQuadratureDemodulator assigned in build being assignable to
     * QuadratureDemodulator; any other type would raise ClassCastException. Before build it
     * returns null.
     */
    @Override
    public QuadratureDemodulator demodulator() {
        return (QuadratureDemodulator) demodulator;
    }

}
