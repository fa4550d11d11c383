package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.siso.ofdm.parts.PrefixVirtualSubcarrierFFT;
import de.dalroTra.system.siso.ofdm.parts.PrefixVirtualSubcarrierIFFT;

/**
 * OFDM with a cyclic prefix and zero (virtual) subcarriers in the middle of the block, i.e. at
 * the highest frequencies: FFT length minus virtual subcarriers symbols fill one block.
 */
public class PrefixVirtualSubcarrierOfdm extends PrefixOfdm {

    public PrefixVirtualSubcarrierOfdm() {
        super("OFDM with cyclic prefix and virtual subcarriers");
    }

    @Override
    protected de.dalroTra.system.System createIfft() {
        return new PrefixVirtualSubcarrierIFFT();
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        return new PrefixVirtualSubcarrierFFT();
    }
}
