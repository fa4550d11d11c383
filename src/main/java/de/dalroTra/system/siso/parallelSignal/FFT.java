package de.dalroTra.system.siso.parallelSignal;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signal.SignalTriggerPoint;
import de.dalroTra.measure.spectrum.dft.FFTImpl;

/**
 * Discrete Fourier transform of each parallel input signal (block of N complex values, N a power
 * of two): X[k] = c * sum x[n] e^(-j 2 pi k n / N).
 * <ul>
 * <li>power invariant (default): c = 1/sqrt(N), so the block keeps its energy and IFFT() undoes
 * it</li>
 * <li>not power invariant: c = 1, as on a calculator; IFFT(false) undoes it</li>
 * </ul>
 */
public class FFT extends SISOSystem {

    private final boolean powerInvariant;

    @MyDalrotra
    public FFT() {
        this(true);
    }

    @MyDalrotra
    public FFT(boolean powerInvariant) {
        this.powerInvariant = powerInvariant;
        name("FFT", powerInvariant ? "FFT (power invariant)" : "FFT");
        init(this);
    }

    static void init(SISOSystem system) {
        system.getImplementation().setSignalType(ComplexSignalImpl.zero());
        system.setSymbol(SystemSymbol.PARALLEL_SYSTEM);
        system.setSymbolResolver(new SystemSymbolResolver());
    }

    @Override
    protected Signal getSignal(Signal input) {
        int n = size(input);
        return transform(input, false, powerInvariant ? 1 / Math.sqrt(n) : 1);
    }

    static int size(Signal input) {
        return input instanceof ParallelSignal ? ((ParallelSignal) input).size() : 1;
    }

    /**
     * Transforms the values of a parallel signal (a single signal counts as a block of one). The
     * inverse is taken as conj(FFT(conj(X))). A trigger anywhere in the block is put on the first
     * output value.
     *
     * @param scale factor applied to each output value
     */
    static ParallelSignal transform(Signal input, boolean inverse, double scale) {
        int n = size(input);
        ComplexSignal[] x = new ComplexSignal[n];
        SignalTriggerPoint trigger = null;
        int i = 0;
        for (Signal value : input) {
            ComplexSignal c = new ComplexSignalImpl(value);
            x[i++] = inverse ? c.conjugate() : c;
            if (trigger == null && value.isTrigger())
                trigger = value.getTrigger();
        }
        ComplexSignal[] y = FFTImpl.fft(x);
        ParallelSignal output = new ParallelSignal(n);
        for (ComplexSignal value : y)
            output.addSignal(new ComplexSignalImpl(scale * value.re(), scale * (inverse ? -value.im() : value.im())));
        if (trigger != null && n > 0)
            output.getSignal(0).setTrigger(trigger);
        return output;
    }
}
