/*
 * Holds an array of interleaved float pairs and hands it out as one ComplexSignal per pair. Each
 * take reads two consecutive floats and moves the index on by two.
 */
package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.signalSynchronizer;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

public class Float2ComplexSignalQueue {
  
  /**
   * With zero capacity the array is empty and the index starts at 0, so isEmptied is true from the
   * start.
   */
  public static final Float2ComplexSignalQueue EMPTY_SIGNAL_QUEUE = new Float2ComplexSignalQueue(0);

  private float[] signals;
  private int index;

  public Float2ComplexSignalQueue(int capacity) {
    signals = new float[2 * capacity];
  }

  public void startTaking() {
    index = 0;
  }

  public void put(float[] signals) {
    this.signals = signals;
    index = signals.length;
  }

  public ComplexSignal take() {
    return new ComplexSignalImpl(signals[index++], signals[index++]);
  }
  
  public boolean isFilled() {
    if (index == signals.length)
      return true;
    return false;
  }

  public boolean isEmptied() {
    if (index == signals.length)
      return true;
    return false;
  }

}
