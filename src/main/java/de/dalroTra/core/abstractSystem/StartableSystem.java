package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.signal.Signal;

/**
 * For systems that are stepped without an input signal.
 */
public interface StartableSystem extends SystemI {
  /**
   * Starts a simulation step of a system that does not get an input signal.
   */
  public void startStep();

  public abstract Signal getSignalType();

}
