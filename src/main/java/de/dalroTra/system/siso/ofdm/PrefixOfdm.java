package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.siso.ofdm.parts.PrefixFFT;
import de.dalroTra.system.siso.ofdm.parts.PrefixIFFT;

/**
 * OFDM with a cyclic prefix of the prefix length: the transmitter sends the last prefix-length
 * values of each IFFT block before the block, the receiver drops them before the FFT.
 */
public class PrefixOfdm extends Ofdm {

    public PrefixOfdm() {
        super("OFDM with cyclic prefix");
    }

    protected PrefixOfdm(String name) {
        super(name);
    }

    @Override
    protected de.dalroTra.system.System createIfft() {
        return new PrefixIFFT();
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        return new PrefixFFT();
    }
}
