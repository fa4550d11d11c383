/*
 * Base signaling receiver that ignores every message; MeasureSignaling and MeterSignaling override
 * processSignaling.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signaling.SignalingMessage;

public class MeasureSignalingReceiver {
  public void processSignaling(SignalingMessage sigMess) {
  }
}
