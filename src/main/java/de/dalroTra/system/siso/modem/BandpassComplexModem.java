/*
 * Sets up a bandpass modem whose signal type is real, while the modulator and demodulator come
 * from the complex-oscillator quadrature architecture.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.system.siso.modem.architecture.quadrature.complexOscillator.ComplexDemodulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.complexOscillator.ComplexModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;

/**
 * Bandpass modem with a real signal, built from complex oscillator modulator and demodulator.
 */
public class BandpassComplexModem extends Modem {

    public BandpassComplexModem() {
        setName("Bandpass");
        // The signal type is a real AnalogSignal even though the modulator and demodulator use
        // complex oscillators.
        setSignalType(AnalogSignal.zero());
    }

    @Override
    public BandpassComplexModem build(ModemBuilder modemBuilder) {
        // Stores the builder first so the inherited accessors work; both halves then read their
        // settings from the same builder.
        super.build(modemBuilder);

        modulator =     new ComplexModulator(modemBuilder);
        demodulator =   new ComplexDemodulator(modemBuilder);

        return this;
    }

}
