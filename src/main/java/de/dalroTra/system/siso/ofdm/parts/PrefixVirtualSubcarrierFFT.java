/*
 * Builds a receiver chain as one Systemsequence: the cyclic prefix is dropped while serial values
 * are grouped into blocks, each block goes through a power-invariant FFT, and the last stage emits
 * the block serially without the virtual subcarriers, so fewer values leave per block than enter.
 */
package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier.VirtualSubcarriers;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier.RemoveVirtualSubcarrierParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.FFT;

/**
 * OFDM receiver part that undoes PrefixVirtualSubcarrierIFFT: drops the cyclic prefix, power
 * invariant FFT, then passes on all but the virtual subcarriers.
 */
public class PrefixVirtualSubcarrierFFT extends Systemsequence {

    @MyDalrotra
    public PrefixVirtualSubcarrierFFT() {
        // The three values are read from the setups once, at construction; changing a setup later
        // does not affect an existing instance.
        this(FftLength.value(), PrefixLength.value(), VirtualSubcarriers.value());
    }

    @MyDalrotra
    public PrefixVirtualSubcarrierFFT(int fftLength, int prefixLength, int virtualSubcarriers) {
        // The first and last stages both take fftLength, so the block they form and the block they
        // split are the same size.
        super(new RemoveCyclicPrefixSerial2Parallel(fftLength, prefixLength), new FFT(),
                new RemoveVirtualSubcarrierParallel2Serial(fftLength, virtualSubcarriers));
        name("FFT");
    }
}
