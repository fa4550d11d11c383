/*
 * Builds the standard quadrature modem with a real signal type and narrows the demodulator
 * accessor to QuadratureDemodulator.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.system.siso.modem.architecture.quadrature.QuadratureDemodulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.QuadratureModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

/**
 * Quadrature modem with a real signal.
 */
public class QuadratureModem extends Modem {

    public QuadratureModem() {

        setName("Quadrature");
        setSignalType(AnalogSignal.zero());
    }

    @Override
    public QuadratureModem build(ModemBuilder modemBuilder) {
        super.build(modemBuilder);

        // Both systems get the same builder, which keeps their rates and pulse shape consistent.
        modulator   = new QuadratureModulator(modemBuilder);
        demodulator = new QuadratureDemodulator(modemBuilder);

        return this;
    }

    /**
     * Goes through the base accessor rather than the field, so it returns the same object; the
     * cast holds because build assigns a QuadratureDemodulator.
     */
    @Override
    public QuadratureDemodulator demodulator() {
        return (QuadratureDemodulator) super.demodulator();
    }

}
