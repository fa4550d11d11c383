/*
 * Fixed-size array of signals filled and drained through one shared cursor: put advances it while
 * filling, startTaking rewinds it to zero, take advances it while draining, and both isFilled and
 * isEmptied report the cursor reaching capacity.
 */
package de.dalroTra.core.port.terminationInPort;

import de.dalroTra.core.signal.Signal;

/**
 * Holds all sampled Signals from one tick from a single port.
 */
public class SignalQueue {

    public static final SignalQueue EMPTY_SIGNAL_QUEUE = new SignalQueue(0);
    private Signal[] signals;
    private int i;


    public SignalQueue(int capacity) {
        signals = new Signal[capacity];
    }

    public void startTaking() {
        i = 0;
    }

    public void put(Signal signal) {
        signals[i++] = signal;
    }

    public Signal take() {
       return signals[i++];
    }

    public boolean isFilled() {
        if (i == signals.length)
            return true;
        return false;
    }

    public boolean isEmptied() {
        if (i == signals.length)
            return true;
        return false;
    }
}
