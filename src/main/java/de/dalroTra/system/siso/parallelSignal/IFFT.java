package de.dalroTra.system.siso.parallelSignal;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.Signal;

/**
 * Inverse discrete Fourier transform of each parallel input signal (block of N complex values, N
 * a power of two): x[n] = c * sum X[k] e^(+j 2 pi k n / N).
 * <ul>
 * <li>power invariant (default): c = 1/sqrt(N), the inverse of FFT()</li>
 * <li>not power invariant: c = 1/N, the inverse of FFT(false)</li>
 * </ul>
 */
public class IFFT extends SISOSystem {

    private final boolean powerInvariant;

    @MyDalrotra
    public IFFT() {
        this(true);
    }

    @MyDalrotra
    public IFFT(boolean powerInvariant) {
        this.powerInvariant = powerInvariant;
        name("IFFT", powerInvariant ? "IFFT (power invariant)" : "IFFT");
        FFT.init(this);
    }

    @Override
    protected Signal getSignal(Signal input) {
        int n = FFT.size(input);
        return FFT.transform(input, true, powerInvariant ? 1 / Math.sqrt(n) : 1.0 / n);
    }
}
