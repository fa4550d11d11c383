package de.dalroTra.core.port.terminationInPort;

import de.dalroTra.core.signal.Signal;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * SignalSynchronizer consisting of three queues: In two local queues (inQueue, outQueue) the producer stores the
 * samples of one tick and moves them through a blocking queue to the consumer. The size in number of ticks
 * of the blocking queue can be set.
 */
public final class TripleQueueSignalSynchronizer implements SignalSynchronizer {
    /**
     * Carries whole ticks, so the lock is taken once per tick instead of once per sample.
     */
    private BlockingQueue<SignalQueue> queue;
       // not threadsafe, only used in producer context
    private SignalQueue inQueue;
       // not threadsafe, only used in consumer context
       // the consumer starts with the empty queue.
    private SignalQueue outQueue = SignalQueue.EMPTY_SIGNAL_QUEUE;
    private int blockingQueueCapacity;
    private int inOutQueueCapacity;

    /**
     * @param blockingQueueCapacity number of ticks held in the blocking queue
     * @param inOutQueueCapacity    number of samples per tick
     */
    public TripleQueueSignalSynchronizer(int blockingQueueCapacity, int inOutQueueCapacity) {
        // Checked only when assertions are enabled. A zero capacity would make the first put
        // throw.
        assert inOutQueueCapacity > 0;
        // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException.
        queue = new ArrayBlockingQueue<>(blockingQueueCapacity);
        this.blockingQueueCapacity = blockingQueueCapacity;
        this.inOutQueueCapacity = inOutQueueCapacity;
        newInQueue();
    }

    @Override
    public void putSignal(Signal signal) {
        // After a full tick, the filled queue is handed off and never written again. The producer
        // then fills a new one, so the two threads never touch the same array.
        inQueue.put(signal);
        if (inQueue.isFilled()) {
            // Blocks once blockingQueueCapacity ticks are waiting for the consumer.
            put(inQueue);
            newInQueue();
        }
    }

    @Override
    public Signal takeSignal() {
        // The initial empty queue makes the first call fetch a tick from the blocking queue.
        if (outQueue.isEmptied()) {
            outQueue = take();
            // Rewinds the index that filling left at the end.
            outQueue.startTaking();
        }
        return outQueue.take();
    }

    private void newInQueue() {
        inQueue = new SignalQueue(inOutQueueCapacity);
    }

    private SignalQueue take() {
        try {
            return queue.take();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void put(SignalQueue signalQueue) {
        try {
            queue.put(signalQueue);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clear() {
        // Resets all three queues, so a partly filled tick is lost and the consumer fetches
        // afresh.
        queue.clear();
        newInQueue();
        outQueue = SignalQueue.EMPTY_SIGNAL_QUEUE;
    }

    @Override
    public SignalSynchronizer newInstance() {
        return new TripleQueueSignalSynchronizer(blockingQueueCapacity, inOutQueueCapacity);
    }

    @Override
    public SignalSynchronizer newInstance(int blockingQueueCapacity, int inOutQueueCapacity) {
        return new TripleQueueSignalSynchronizer(blockingQueueCapacity, inOutQueueCapacity);
    }

    @Override
    public String getName() {
        return "Unsynchronized Queues - before and after Blockingqueue";
    }

    @Override
    public int getMaxDelayOfSignals() {
       // Counted in samples, for example 4 ticks times 100 samples per tick gives 400.
       return blockingQueueCapacity * inOutQueueCapacity;
    }
}
