package de.dalroTra.signalAlgorithms.windowing;

public interface WindowFactory {

    WindowFunction createWindowFunction();

    /**
     * @param rollOffFactor coefficient of the window, e.g. 0.54 for Hamming
     */
    WindowFunction createWindowFunction(double rollOffFactor);
}
