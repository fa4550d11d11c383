package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier.AddVirtualSubcarrierSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier.VirtualSubcarriers;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM transmitter part with zero (virtual) subcarriers in the middle of the block and a cyclic
 * prefix: FFT length minus virtual subcarriers symbols fill one block before the power invariant
 * IFFT.
 */
public class PrefixVirtualSubcarrierIFFT extends Systemsequence {

    @MyDalrotra
    public PrefixVirtualSubcarrierIFFT() {
        this(FftLength.value(), PrefixLength.value(), VirtualSubcarriers.value());
    }

    @MyDalrotra
    public PrefixVirtualSubcarrierIFFT(int fftLength, int prefixLength, int virtualSubcarriers) {
        super(new AddVirtualSubcarrierSerial2Parallel(fftLength, virtualSubcarriers), new IFFT(),
                new AddCyclicPrefixParallel2Serial(fftLength, prefixLength));
        name("IFFT");
    }
}
