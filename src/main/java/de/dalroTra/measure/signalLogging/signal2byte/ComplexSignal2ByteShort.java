/*
 * Encodes both parts of a signal as two little-endian 16-bit integers, real then imaginary, each
 * scaled so that maxAmplitude maps to Short.MAX_VALUE and clipped to the short range.
 */
package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ComplexSignal2ByteShort extends Signal2Byte
{
  /**
   * Full scale, which the readers divide by; it does not change with maxAmplitude.
   */
  public static double double2ShortFactor= Short.MAX_VALUE;
  short in = 32760;
  

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
    // With maxAmplitude 1, a real part of 0.5 gives 16383.5, which is truncated to 16383, while
    // 2.0 clips to 32767.
    short real= clipToShort(signal.re()/maxAmplitude*double2ShortFactor);
    short imag= clipToShort(signal.im()/maxAmplitude*double2ShortFactor);
    bb.putShort(real);
    bb.putShort(imag);
    return bb.array();
  }

}
