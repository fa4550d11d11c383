/*
 * Integer FIR filter. setCoefficients sizes a delay line x to the tap count, and getSignal shifts
 * each new sample into x[0] and returns the sum of x[k]*h[k].
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.baseSystem.DigitalSISOSystem;

public class DigitalFIR extends DigitalSISOSystem {

    protected int[] x;
    protected int[] h;

    public DigitalFIR() {
    }

    public DigitalFIR(int[] coefficients) {
        setCoefficients(coefficients);
    }

    public synchronized void setCoefficients(int[] coefficients) {
        initInputSignal(coefficients.length);
        h = coefficients;
    }

    synchronized protected void initInputSignal(int taps) {
        // Keeps the history when the tap count is unchanged. A new length starts from zeros.
        if (x == null || taps != x.length) {
            x = new int[taps];
            for (int i = 0; i < taps; i++)
                x[i] = 0;
        }
    }

    public synchronized int getSignal(int in) {
        // shiften:

        for (int i = x.length - 1; i > 0; i--)
            x[i] = x[i - 1];

        // Faltung:
        x[0] = in;
        // For example, with h={1,2} and inputs 3 then 5, x becomes {5,3} and y = 5*1 + 3*2 = 11.
        int y = 0;

        for (int k = 0; k < h.length; k++)
            y += x[k] * h[k];

        return y;
    }
}
