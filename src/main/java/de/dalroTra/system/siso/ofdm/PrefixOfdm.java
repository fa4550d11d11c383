package de.dalroTra.system.siso.ofdm;

import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.Parallel2Serial;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.FFT;
import de.dalroTra.system.siso.parallelSignal.IFFT;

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
        int fftLength = FftLength.value();
        return sequence("IFFT", new Serial2Parallel(fftLength), new IFFT(),
                new AddCyclicPrefixParallel2Serial(fftLength, PrefixLength.value()));
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        int fftLength = FftLength.value();
        return sequence("FFT", new RemoveCyclicPrefixSerial2Parallel(fftLength, PrefixLength.value()), new FFT(),
                new Parallel2Serial(fftLength));
    }
}
