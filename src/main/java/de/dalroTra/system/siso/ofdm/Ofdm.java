package de.dalroTra.system.siso.ofdm;

import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.Parallel2Serial;
import de.dalroTra.system.siso.ofdm.parts.Systemsequence;
import de.dalroTra.system.siso.parallelSignal.FFT;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM option (like Modem, not a system itself): builds the transmitter part, serial-to-parallel
 * of N = FFT length symbols, power invariant IFFT, parallel-to-serial, and the receiver part that
 * undoes it with the FFT. Subclasses change the parts around the transforms. Options are told
 * apart by toString().
 */
public class Ofdm {

    private final String name;
    private de.dalroTra.system.System ifft;
    private de.dalroTra.system.System fft;

    public Ofdm() {
        this("OFDM");
    }

    protected Ofdm(String name) {
        this.name = name;
    }

    /**
     * Creates new transmitter and receiver parts from the current setups.
     */
    public void build() {
        ifft = createIfft();
        fft = createFft();
    }

    /**
     * @return the transmitter part, the same instance until the next build
     */
    public de.dalroTra.system.System getIfft() {
        if (ifft == null)
            build();
        return ifft;
    }

    /**
     * @return the receiver part, the same instance until the next build
     */
    public de.dalroTra.system.System getFft() {
        if (fft == null)
            build();
        return fft;
    }

    protected de.dalroTra.system.System createIfft() {
        int fftLength = FftLength.value();
        return sequence("IFFT", new Serial2Parallel(fftLength), new IFFT(), new Parallel2Serial(fftLength));
    }

    protected de.dalroTra.system.System createFft() {
        int fftLength = FftLength.value();
        return sequence("FFT", new Serial2Parallel(fftLength), new FFT(), new Parallel2Serial(fftLength));
    }

    protected static de.dalroTra.system.System sequence(String name, de.dalroTra.system.System... systems) {
        return new Systemsequence(systems).name(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
