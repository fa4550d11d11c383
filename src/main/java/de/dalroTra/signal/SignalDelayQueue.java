package de.dalroTra.signal;

import de.dalroTra.core.signal.Signal;

import java.util.LinkedList;
import java.util.Queue;

/**
 * SignalDelayQueue realizes a delay.<br>
 * Each inserted signal is returned again after the configured number of
 * further insertions; until then the default signal is returned.
 *
 */
public class SignalDelayQueue {

    private Queue<Signal> queue;
    private int queueSize = 1; // minimum size

    private Signal defaultSignal;

    public SignalDelayQueue() {

        queue = new LinkedList<Signal>();
    }

    /**
     * Set queue's delay.
     *
     * @param delay
     *            the delay in number of elements.
     */
    public void setDelay(int delay) {

        // Stored size is one more than the delay, because the new signal is queued before the head
        // is taken. With delay 2 the size is 3, so a signal put on call 1 comes back on call 3.
        queueSize = delay + 1;
    }

    /**
     * @return the current queue's delay in number of elements.
     */
    public int getDelay() {

        return queueSize - 1;
    }

    private void removeIrrelevantSignals() {

        // Trimming also applies a lowered delay, dropping the oldest signals above the new size.
        synchronized (this) {
            // remove old signals.
            while (queue.size() > queueSize) {
                queue.remove(); // remove because unused.
            }
        }
    }

    /**
     * Returns the signal which has been put delay cycles before.
     *
     * @param newSignal
     *            the signal to enqueue
     * @return the delayed signal, or the default signal if the delay is not
     *         reached yet
     */
    public Signal putSignalAndGetDelayedSignal(Signal newSignal) {

        queue.offer(newSignal);
        return getDelayedSignal();
    }

    private Signal getDelayedSignal() {

        removeIrrelevantSignals();

        // The head is returned only once the queue is full. Delay 0 returns the signal just put.
        if (queue.size() == queueSize) {
            return queue.remove(); // remove because delay reached
        }

        // Stays null until setDefaultSignal is called.
        return defaultSignal;
    }

    public void setDefaultSignal(Signal defaultSignal) {
        this.defaultSignal = defaultSignal;
    }

    @Override
    public String toString() {

        return "" + queue.size();
    }
}
