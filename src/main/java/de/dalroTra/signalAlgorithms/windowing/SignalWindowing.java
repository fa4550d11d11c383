package de.dalroTra.signalAlgorithms.windowing;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.signalAlgorithms.Window;

/**
 * Windows a block of signal samples before its spectrum is computed.
 */
public class SignalWindowing {

    private SignalWindowing() {
    }

    /**
     * Hann window. Its mean is 1/2, which the doubled sample weight of WindowedSignalArray makes
     * up for, so a sine keeps its amplitude in the spectrum.
     *
     * @return a windowed copy; samples not yet filled in (null) stay null
     */
    public static Signal[] window(Signal[] signal) {
        WindowFunction windowFunction = Window.HANN.createWindowFunction();
        Signal[] windowed = new Signal[signal.length];
        for (int n = 0; n < signal.length; n++) {
            if (signal[n] != null)
                windowed[n] = signal[n].times(windowFunction.getValue(n, signal.length));
        }
        return windowed;
    }
}
