package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

/**
 * Converts one signal sample into its byte representation.
 */
public abstract class Signal2Byte
{
  /**
   * The default of 1 leaves values unscaled until setMaxAmplitude is called.
   */
  protected double maxAmplitude = 1;

  /**
   * @param maxAmplitude the analog maximum used for scaling the signal values
   */
  public void setMaxAmplitude(double maxAmplitude)
  {
    this.maxAmplitude = maxAmplitude;
  }


  /**
   * Returns the byte representation of a signal.
   */
  public abstract byte[] getBytes(Signal signal);

  /**
   * Clips a scaled value to the 16-bit range; the cast then truncates toward zero.
   */
  protected static short clipToShort(double scaled)
  {
    return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
  }
  

}
