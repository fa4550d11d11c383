/*
 * Converts between double arrays, Signal arrays and ParallelSignal. complexSignal wraps each
 * element in a ComplexSignalImpl, and analogSignal wraps each double in an AnalogSignal. Each
 * ParallelSignal is created with the input length as its constructor argument and then filled in
 * iteration order.
 */
package de.dalroTra.signalAlgorithms.iterable;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;

public class SignalIterableConverter {

    public static ComplexSignal[] complexSignal(Signal[] vector) {

        ComplexSignal[] complexSignal = new ComplexSignal[vector.length];

        for (int i = 0; i < vector.length; i++) {
            complexSignal[i] = new ComplexSignalImpl(vector[i]);
        }

        return complexSignal;
    }

    public static AnalogSignal[] analogSignal(double[] vector) {

        AnalogSignal[] signal = new AnalogSignal[vector.length];

        for (int i = 0; i < vector.length; i++) {
            signal[i] = new AnalogSignal(vector[i]);
        }

        return signal;
    }

    public static ComplexSignal[] complexSignal(ParallelSignal input) {

        // The for-each loop gives no index, so i counts positions in step with the iteration.
        int i = 0;
        ComplexSignal[] complexSignal = new ComplexSignal[input.size()];

        for (Signal signal : input) {
            complexSignal[i] = new ComplexSignalImpl(signal);
            i++;
        }

        return complexSignal;
    }

    public static ParallelSignal parallelSignal(Signal[] vector) {

        ParallelSignal outSignal = new ParallelSignal(vector.length);

        for (Signal signal : vector) {
            // Adds the given elements directly, unlike the ParallelSignal overload, which adds
            // clones.
            outSignal.addSignal(signal);
        }

        return outSignal;
    }

    public static ParallelSignal parallelSignal(ParallelSignal input) {

        ParallelSignal outSignal = new ParallelSignal(input.size());

        for (Signal signal : input) {
            // Clones keep the result independent of the elements held in the input.
            outSignal.addSignal(signal.clone());
        }

        return outSignal;
    }

    public static ParallelSignal parallelSignal(double[] input) {

        ParallelSignal outSignal = new ParallelSignal(input.length);

        for (double signal : input) {
            outSignal.addSignal(new AnalogSignal(signal));
        }

        return outSignal;
    }
}
