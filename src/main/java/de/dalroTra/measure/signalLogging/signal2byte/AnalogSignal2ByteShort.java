package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AnalogSignal2ByteShort extends Signal2Byte
{
  /**
   * Full scale, which the readers divide by; it does not change with maxAmplitude.
   */
  public static double double2ShortFactor= Short.MAX_VALUE;
  short in = 32760;
  

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
    // An input equal to maxAmplitude maps to Short.MAX_VALUE. The cast truncates toward zero. For
    // example, with maxAmplitude 2 an input of 1.0 is written as 16383.
    short real= clipToShort(signal.analogValue()/maxAmplitude*double2ShortFactor);
    bb.putShort(real);
    return bb.array();
  }

}
