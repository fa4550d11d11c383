package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.Parallel2Serial;
import de.dalroTra.system.siso.parallelSignal.FFT;

/**
 * OFDM receiver part that undoes SerialIFFT: serial-to-parallel of N = FFT length values, power
 * invariant FFT, parallel-to-serial.
 */
public class SerialFFT extends Systemsequence {

    @MyDalrotra
    public SerialFFT() {
        this(FftLength.value());
    }

    @MyDalrotra
    public SerialFFT(int fftLength) {
        super(new Serial2Parallel(fftLength), new FFT(), new Parallel2Serial(fftLength));
        name("FFT");
    }
}
