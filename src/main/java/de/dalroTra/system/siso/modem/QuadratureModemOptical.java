/*
 * Builds a quadrature modem with a real signal type from the optical modulator and demodulator.
 * The demodulator accessor returns the field as the general BaseBandModem type.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.system.siso.modem.architecture.optical.QuadratureDemodulatorOptical;
import de.dalroTra.system.siso.modem.architecture.optical.QuadratureModulatorOptical;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.interfaces.BaseBandModem;

/**
 * Quadrature modem with optical modulator and demodulator.
 */
public class QuadratureModemOptical extends Modem {

    public QuadratureModemOptical() {
        setName("Optical quadrature");
        setSignalType(AnalogSignal.zero());
    }

    @Override
    public QuadratureModemOptical build(ModemBuilder modemBuilder) {
        // Stores the builder first so the inherited accessors work, then creates both optical
        // systems from it.
        super.build(modemBuilder);

        modulator   = new QuadratureModulatorOptical(modemBuilder);
        demodulator = new QuadratureDemodulatorOptical(modemBuilder);

        return this;
    }

    /**
     * Returns the stored demodulator unchanged with the same type as the base accessor, so callers
     * get no narrower type here.
     */
    @Override
    public BaseBandModem demodulator() {
        return demodulator;
    }

}
