/*
 * Holds a replaceable signaling receiver and passes each message straight to it, so a receiver
 * must be set before processSignaling is called.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.signaling.SignalingMessage;

public class SignalingMeasure {

  private MeasureSignalingReceiver SignalingReceiver;

  public void setSignalingReceiver(MeasureSignalingReceiver SignalingReceiver) {
    this.SignalingReceiver = SignalingReceiver;
  }

  public MeasureSignalingReceiver getSignalingReceiver() {
    return SignalingReceiver;
  }

  public void processSignaling(SignalingMessage sigMess) {
    getSignalingReceiver().processSignaling(sigMess);
  }

}
