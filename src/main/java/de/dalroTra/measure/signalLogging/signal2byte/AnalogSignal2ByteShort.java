package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AnalogSignal2ByteShort extends Signal2Byte
{
  /**
   * This field is static, so every instance uses the factor that was set last.
   */
  public static double double2ShortFactor= Short.MAX_VALUE;
  short in = 32760;
  

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
    // The cast truncates toward zero. For example, maxAmplitude 2 gives a factor of 16383.5, so an
    // input of 1.0 is written as 16383.
    short real= (short) (signal.analogValue()*double2ShortFactor);
    bb.putShort(real);
    return bb.array();
  }

  @Override
  public void setMaxAmplitude(double maxAmplitude)
  {
    super.setMaxAmplitude(maxAmplitude);
    // An input equal to maxAmplitude maps to Short.MAX_VALUE.
    double2ShortFactor= Short.MAX_VALUE/maxAmplitude;
  }
  
}
