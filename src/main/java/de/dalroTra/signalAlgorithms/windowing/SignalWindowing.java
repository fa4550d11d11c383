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
     * Hann window over the whole block, which is then folded to half its length: the sample n and
     * the sample n + N/2 are added. The half-length block keeps the frequency spacing of the
     * requested number of samples, while the window spans twice as many. The window's mean of 1/2
     * makes up for the doubled sample weight of WindowedSignalArray, so a sine keeps its amplitude
     * in the spectrum.
     *
     * @return the windowed, folded block; a sample whose two parts are not yet filled in stays null
     */
    public static Signal[] window(Signal[] signal) {
        WindowFunction windowFunction = Window.HANN.createWindowFunction();
        int half = signal.length / 2;
        Signal[] folded = new Signal[half];
        for (int n = 0; n < signal.length; n++) {
            if (signal[n] != null) {
                Signal windowed = signal[n].times(windowFunction.getValue(n, signal.length));
                folded[n % half] = folded[n % half] == null ? windowed : folded[n % half].plus(windowed);
            }
        }
        return folded;
    }
}
