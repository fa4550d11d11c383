/*
 * Builds a receiver chain as one Systemsequence: serial input goes to the stage that drops the
 * cyclic prefix and forms blocks, each block then goes through a power-invariant FFT, and a
 * parallel-to-serial stage emits the values one by one.
 */
package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.Parallel2Serial;
import de.dalroTra.system.siso.parallelSignal.FFT;

/**
 * OFDM receiver part that undoes PrefixIFFT: drops the cyclic prefix of each block, power
 * invariant FFT, parallel-to-serial.
 */
public class PrefixFFT extends Systemsequence {

    @MyDalrotra
    public PrefixFFT() {
        // FFT and prefix length are read from the setups once, at construction, so a later setup
        // change needs a new instance.
        this(FftLength.value(), PrefixLength.value());
    }

    @MyDalrotra
    public PrefixFFT(int fftLength, int prefixLength) {
        super(new RemoveCyclicPrefixSerial2Parallel(fftLength, prefixLength), new FFT(), new Parallel2Serial(fftLength));
        name("FFT");
    }
}
