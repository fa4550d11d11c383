package de.dalroTra.core.signal;

/**
 *   Base interface of signals that provides methods for the analysis by fft and inverse fft.
 */
public interface ComplexSignal extends Signal {
    double re();
    double im();
    ComplexSignal reciprocal();

    ComplexSignal times(ComplexSignal b);

    ComplexSignal times(double alpha);

    ComplexSignal divides(ComplexSignal b);

    ComplexSignal conjugate();


    /**
     * Accepts any Signal, so a real-valued signal can be combined with a complex one.
     */
    ComplexSignal plus(Signal signal);

    ComplexSignal minus(Signal signal);

    double phase();

}
