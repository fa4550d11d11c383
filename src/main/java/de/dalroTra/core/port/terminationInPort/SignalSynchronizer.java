package de.dalroTra.core.port.terminationInPort;

import de.dalroTra.core.signal.Signal;

/**
 * Hands signals from a producer thread to a consumer thread.
 */
public interface SignalSynchronizer {
    /**
     * Consumer, running in terminator task system.
     */
    Signal takeSignal();

    /**
     * Producer, running in producer task system (can be the same)
     */
    void putSignal(Signal signal);

    /**
     * Clears whole queue.
     */
    void clear();

    /**
     * Builds a fresh, empty synchronizer of the same kind, so a configured instance can serve as a
     * prototype.
     */
    SignalSynchronizer newInstance();

    SignalSynchronizer newInstance(int blockingQueueCapacity, int inOutQueueCapacity);

    String getName();

    int getMaxDelayOfSignals();
}
