package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.siso.ofdm.parts.OfdmReceiver;
import de.dalroTra.system.siso.ofdm.parts.OfdmTransmitter;

/**
 * OFDM after the selected OFDM config (SelectOfdmConfig): the symbol multiplexer places data,
 * pilot and unused subcarriers into a block of fftSize, the IFFT output gets a cyclic prefix of
 * nG; the receiver removes the prefix, takes the FFT and passes on the data subcarriers only.
 */
public class UniversalOfdm extends Ofdm {

    public UniversalOfdm() {
        super("OFDM after config");
    }

    @Override
    protected de.dalroTra.system.System createIfft() {
        return new OfdmTransmitter();
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        return new OfdmReceiver();
    }
}
