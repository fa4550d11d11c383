/*
 * Signaling receiver installed by SynchronousMeasure: each message acts on the measure first and
 * is then forwarded to the measure's meter.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signaling.SignalingMessage;

public class MeasureSignaling extends MeasureSignalingReceiver {
  private Measure measure;

  public MeasureSignaling(Measure measure) {
    this.measure = measure;
  }

  public void processSignaling(SignalingMessage signal) {
    signal.action(measure);
    measure.forwardSignaling2Meter(signal);
  }
}
