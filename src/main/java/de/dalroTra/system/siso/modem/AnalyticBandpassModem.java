/*
 * Sets up a modem for a complex analytic bandpass signal. The constructor fixes its display name
 * and a complex zero signal type. build stores the builder and then creates the analytic modulator
 * and demodulator from it.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.siso.modem.architecture.analytic.AnalyticDemodulator;
import de.dalroTra.system.siso.modem.architecture.analytic.AnalyticModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

/**
 * Modem with an analytic (complex) bandpass signal.
 */
public class AnalyticBandpassModem extends Modem {

    public AnalyticBandpassModem() {
        setName("Analytic bandpass");
        setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public AnalyticBandpassModem build(ModemBuilder modemBuilder) {

        // Runs first so that the base class holds the builder that symbol(), rates() and
        // pulseShape() read.
        super.build(modemBuilder);

        modulator = new AnalyticModulator(modemBuilder);
        demodulator = new AnalyticDemodulator(modemBuilder);

        return this;
    }

}
