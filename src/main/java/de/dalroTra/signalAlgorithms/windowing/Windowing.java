package de.dalroTra.signalAlgorithms.windowing;

import de.dalroTra.signalAlgorithms.Window;

/**
 * Windows FIR coefficients.
 */
public class Windowing {

    private Windowing() {
    }

    /**
     * Multiplies h in place with the window w.
     */
    public static void window(double[] h, Window w) {
        w.createWindowFunction().window(h);
    }
}
