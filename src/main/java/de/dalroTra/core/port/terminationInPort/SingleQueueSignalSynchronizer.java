/*
 * Hands signals from a producer thread to a consumer thread through one bounded
 * ArrayBlockingQueue. putSignal blocks while the queue is full and takeSignal blocks while it is
 * empty, so the capacity limits how far the producer can run ahead. An interrupt in either call
 * surfaces as a RuntimeException.
 */
package de.dalroTra.core.port.terminationInPort;

import de.dalroTra.core.signal.Signal;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SingleQueueSignalSynchronizer implements SignalSynchronizer {
    private BlockingQueue<Signal> queue;
    private int blockingQueueCapacity;

    public SingleQueueSignalSynchronizer(int blockingQueueCapacity) {
        this.blockingQueueCapacity = blockingQueueCapacity;
        queue = new ArrayBlockingQueue<>(blockingQueueCapacity);
    }

    @Override
    public Signal takeSignal() {
        try {
            return queue.take();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void putSignal(Signal signal) {
        try {
            queue.put(signal);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the interrupt becomes an unchecked exception.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public SignalSynchronizer newInstance() {
        return new SingleQueueSignalSynchronizer(blockingQueueCapacity);
    }

    @Override
    public SignalSynchronizer newInstance(int blockingQueueCapacity, int inOutQueueCapacity) {
        // The capacity is the product of both arguments, e.g. 4 ticks of 10 samples gives a
        // 40-slot queue, and getMaxDelayOfSignals then reports 40.
        return new SingleQueueSignalSynchronizer(blockingQueueCapacity * inOutQueueCapacity);
    }

    @Override
    public String getName() {
        return "Blockingqueue Synchronizer";
    }

    @Override
    public int getMaxDelayOfSignals() {
        // Counts single signals, not ticks.
        return blockingQueueCapacity;
    }
}
