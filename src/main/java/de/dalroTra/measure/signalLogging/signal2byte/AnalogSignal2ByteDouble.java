/*
 * Encodes a signal's real part, divided by the inherited maxAmplitude, as one 8-byte little-endian
 * double; the imaginary part is dropped.
 */
package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AnalogSignal2ByteDouble extends Signal2Byte
{

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    bb.putDouble(signal.re()/maxAmplitude);
    return bb.array();
  }

}
