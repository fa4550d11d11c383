/*
 * Encodes both parts of a signal, each divided by maxAmplitude, as 16 little-endian bytes: the
 * real double first, then the imaginary double.
 */
package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ComplexSignal2ByteDouble extends Signal2Byte
{

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
    bb.putDouble(signal.re()/maxAmplitude);
    bb.putDouble(signal.im()/maxAmplitude);
    return bb.array();
  }

}
