/*
 * Encodes both parts of a signal, each divided by maxAmplitude, as two little-endian floats in 8
 * bytes, real at offset 0 and imaginary at offset 4.
 */
package de.dalroTra.measure.signalLogging.signal2byte;

import de.dalroTra.core.signal.Signal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ComplexSignal2ByteFloat extends Signal2Byte
{

  @Override
	public byte[] getBytes(Signal signal)
  {
    ByteBuffer bb= ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    bb.putFloat((float) (signal.re()/maxAmplitude));
    bb.putFloat((float) (signal.im()/maxAmplitude));
    return bb.array();
  }

}
