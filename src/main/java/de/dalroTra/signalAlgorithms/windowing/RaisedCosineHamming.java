package de.dalroTra.signalAlgorithms.windowing;

/**
 * Generalized Hamming window w[n] = a - (1 - a) cos(2 pi n / (N - 1)):
 * a = 1 gives no window (rectangular), a = 0.54 Hamming, a = 0.5 Hann (raised cosine).
 */
public class RaisedCosineHamming extends WindowFunction {

    private final double a;

    public RaisedCosineHamming(double a) {
        this.a = a;
    }

    @Override
    public double getValue(int n, int length) {
        if (length < 2)
            return 1;
        return a - (1 - a) * Math.cos(2 * Math.PI * n / (length - 1));
    }
}
