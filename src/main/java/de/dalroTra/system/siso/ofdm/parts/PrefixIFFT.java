package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM transmitter part with a cyclic prefix: serial-to-parallel of N = FFT length symbols, power
 * invariant IFFT, then the last prefix-length values of each block are sent before the block.
 */
public class PrefixIFFT extends Systemsequence {

    @MyDalrotra
    public PrefixIFFT() {
        this(FftLength.value(), PrefixLength.value());
    }

    @MyDalrotra
    public PrefixIFFT(int fftLength, int prefixLength) {
        super(new Serial2Parallel(fftLength), new IFFT(), new AddCyclicPrefixParallel2Serial(fftLength, prefixLength));
        name("IFFT");
    }
}
