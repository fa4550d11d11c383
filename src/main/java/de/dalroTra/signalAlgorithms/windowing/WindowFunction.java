package de.dalroTra.signalAlgorithms.windowing;

/**
 * Window function over a block of samples.
 */
public abstract class WindowFunction {

    /**
     * @return weight of sample n (0 .. length-1) of a block of length samples
     */
    public abstract double getValue(int n, int length);

    /**
     * Multiplies the values in place with the window.
     */
    public void window(double[] values) {
        for (int n = 0; n < values.length; n++)
            values[n] *= getValue(n, values.length);
    }
}
