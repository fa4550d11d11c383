/*
 * Signaling receiver installed by Meter that lets each message act on the meter itself, with no
 * further forwarding.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signaling.SignalingMessage;

public class MeterSignaling extends MeasureSignalingReceiver {
  private Meter meter;

  public MeterSignaling(Meter meter) {
    this.meter = meter;
  }

  public void processSignaling(SignalingMessage signal) {
    signal.action(meter);
  }
}
