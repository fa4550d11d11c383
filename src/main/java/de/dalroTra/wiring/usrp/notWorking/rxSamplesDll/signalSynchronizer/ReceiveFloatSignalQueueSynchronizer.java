package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.signalSynchronizer;

import de.dalroTra.core.signal.ComplexSignal;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * This class is used by a UHD receiving thread to convert a stream of
 * float samples from the UHD library into a stream of ComplexSignals.
 *
 */
public final class ReceiveFloatSignalQueueSynchronizer {

  /**
   * Hands queues from the receive thread to the signal thread; put blocks while it is full and
   * take blocks while it is empty.
   */
  private BlockingQueue<Float2ComplexSignalQueue> queue;

  /**
   * This queue is filled by the receive thread (producer part)
   */
  private Float2ComplexSignalQueue inQueue;
  /**
   * This queue is used for generating ComplexSignals (consumer part)
   */
  private Float2ComplexSignalQueue outQueue = Float2ComplexSignalQueue.EMPTY_SIGNAL_QUEUE;

  private int blockingQueueCapacity;
  private int inOutQueueCapacity;

  /**
   * blockingQueueCapacity bounds how many handed-over queues may wait; inOutQueueCapacity sets the
   * size, in complex samples, of each new in-queue.
   */
  public ReceiveFloatSignalQueueSynchronizer(final int blockingQueueCapacity, final int inOutQueueCapacity) {
    assert inOutQueueCapacity > 0;
    queue = new ArrayBlockingQueue<>(blockingQueueCapacity);
    this.blockingQueueCapacity = blockingQueueCapacity;
    setInOutQueueCapacity(inOutQueueCapacity);
    // The capacity must be set before the first in-queue is created.
    newInQueue();
  }

  public void setInOutQueueCapacity(int inOutQueueCapacity) {
    this.inOutQueueCapacity = inOutQueueCapacity;
  }

  /**
   * This is called from the UHD receive thread which uses this method
   * only to put a UHD signal into the queue.
   *
   * @param signals a signal from a UHD driver in float format
   */
  public void putSignal(float[] signals) {
      inQueue.put(signals);
      // A handed-over queue is replaced by a new one, so the receive thread never writes into an
      // object the consumer holds.
      if (inQueue.isFilled()) {
        put(inQueue);
        newInQueue();
      }
  }

  /**
   * This is called from a UHD source which uses the thread from the signal source
   * system to generate signals from the queue.
   */
  public ComplexSignal takeSignal() {
    // At start and after clear this is the empty instance, so the first call blocks until the
    // receive thread hands over a queue.
    if (outQueue.isEmptied()) {
      outQueue = take();
      // Needed because put leaves the index at the end of the array.
      outQueue.startTaking();
    }
    return outQueue.take();
  }

  private void newInQueue() {
    inQueue = new Float2ComplexSignalQueue(inOutQueueCapacity);
  }

  private Float2ComplexSignalQueue take() {
    try {
      return queue.take();
    } catch (InterruptedException e) {
      // An interrupt while waiting surfaces as an unchecked exception carrying the interrupt as
      // its cause.
      throw new RuntimeException(e);
    }
  }

  private void put(Float2ComplexSignalQueue signalQueue) {
    try {
      queue.put(signalQueue);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Discards waiting queues and resets both ends, so the next takeSignal blocks for fresh data.
   */
  public void clear() {
    queue.clear();
    newInQueue();
    outQueue = Float2ComplexSignalQueue.EMPTY_SIGNAL_QUEUE;
  }
}
