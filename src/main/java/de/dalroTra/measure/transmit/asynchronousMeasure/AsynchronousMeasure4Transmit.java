package de.dalroTra.measure.transmit.asynchronousMeasure;

import de.dalroTra.core.measure.base.AsynchronousMeasure;
import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.transmit.TransmitMeter;
import de.dalroTra.measure.transmit.TransmitMeterWindow;
import de.dalroTra.measure.transmit.TransmitParameters;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Collects "Tx block size" samples as interleaved floats {re0, im0, re1, im1, ...} on the
 * simulation thread. Its timer thread passes each full block to TransmitMeter.meterFloat and shows
 * the number of samples sent.
 */
public class AsynchronousMeasure4Transmit extends AsynchronousMeasure {

  /**
   * Full blocks waiting for the timer thread; when it is full, the simulation waits.
   */
  private final BlockingQueue<float[]> blocks = new ArrayBlockingQueue<float[]>(16);
  private float[] block;
  private int blockIndex;
  private long signalsSent;

  protected AsynchronousMeasure4Transmit(Parameters parameters, WiringComponentProxy wc) {
    super(parameters, wc);
  }

  @Override
  public void plotStep(Signal signal) {
    if (!isDataAcquisition())
      return;
    for (Signal parallelSignal : signal)
      for (Signal sample : parallelSignal)
        collect(sample.complexValue());
  }

  private void collect(ComplexSignal sample) {
    if (block == null) {
      block = new float[2 * getBlockSize()];
      blockIndex = 0;
    }
    block[blockIndex++] = (float) sample.re();
    block[blockIndex++] = (float) sample.im();
    if (blockIndex == block.length) {
      try {
        blocks.put(block);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      block = null;
    }
  }

  private int getBlockSize() {
    return (int) ((TransmitParameters) getParameters()).getNsamps().value();
  }

  @Override
  public void threadStep() {
    TransmitMeter transmitMeter = (TransmitMeter) getMeter();
    if (!isActive() || transmitMeter == null)
      return;
    float[] nextBlock = blocks.poll();
    if (nextBlock == null) {
      notifyMeasureDoneListener();
      return;
    }
    transmitMeter.meterFloat(nextBlock);
    if (transmitMeter.isTransmit()) {
      signalsSent += nextBlock.length / 2;
      ((TransmitMeterWindow) transmitMeter.getMeterWindow()).displayValue(signalsSent);
    }
  }

  @Override
  public void deactivate() {
    super.deactivate();
    // Frees a simulation thread that waits for room in the queue.
    blocks.clear();
  }
}
