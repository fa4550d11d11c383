package de.dalroTra.system.siso.ofdm;

import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier.AddVirtualSubcarrierSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier.VirtualSubcarriers;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier.RemoveVirtualSubcarrierParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.FFT;
import de.dalroTra.system.siso.parallelSignal.IFFT;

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
        int fftLength = FftLength.value();
        return sequence("IFFT", new AddVirtualSubcarrierSerial2Parallel(fftLength, VirtualSubcarriers.value()),
                new IFFT(), new AddCyclicPrefixParallel2Serial(fftLength, PrefixLength.value()));
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        int fftLength = FftLength.value();
        return sequence("FFT", new RemoveCyclicPrefixSerial2Parallel(fftLength, PrefixLength.value()), new FFT(),
                new RemoveVirtualSubcarrierParallel2Serial(fftLength, VirtualSubcarriers.value()));
    }
}
