/*
 * Builds a transmitter chain as one Systemsequence: serial input is gathered into blocks of
 * fftLength, each block goes through a power-invariant IFFT, and the result is emitted serially.
 */
package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.Parallel2Serial;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM transmitter part: serial-to-parallel of N = FFT length symbols, power invariant IFFT,
 * parallel-to-serial.
 */
public class SerialIFFT extends Systemsequence {

    @MyDalrotra
    public SerialIFFT() {
        this(FftLength.value());
    }

    @MyDalrotra
    public SerialIFFT(int fftLength) {
        super(new Serial2Parallel(fftLength), new IFFT(), new Parallel2Serial(fftLength));
        // Replaces the name "System sequence" that the Systemsequence constructor set.
        name("IFFT");
    }
}
