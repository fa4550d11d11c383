package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.siso.ofdm.parts.SerialFFT;
import de.dalroTra.system.siso.ofdm.parts.SerialIFFT;

/**
 * OFDM option (like Modem, not a system itself): builds the transmitter part (SerialIFFT:
 * serial-to-parallel of N = FFT length symbols, power invariant IFFT, parallel-to-serial) and the
 * receiver part that undoes it (SerialFFT). Subclasses choose other parts. Options are told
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
        return new SerialIFFT();
    }

    protected de.dalroTra.system.System createFft() {
        return new SerialFFT();
    }

    @Override
    public String toString() {
        return name;
    }
}
