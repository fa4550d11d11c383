package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.signaling.SignalingMessage;

/**
 * Public methods of any system that can be part of a cascade of systems.
 */
public interface SystemI {
  double getSamplingTime();

  public void forwardSignaling(SignalingMessage sigMess); // Signal message goes down the line, source -> sink.

  public void backwardSignaling(SignalingMessage sigMess); // Backward signaling, from sink backwards.
}
