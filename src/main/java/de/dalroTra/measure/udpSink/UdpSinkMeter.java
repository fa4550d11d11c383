package de.dalroTra.measure.udpSink;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.source.complex.usrp.Usrp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Sends blocks of samples to Usrp.LOCALHOST_ADDR, one datagram per block. Each sample is a pair of
 * 32-bit little-endian floats, real part first, divided by the max amplitude; there is no header.
 */
public class UdpSinkMeter extends Meter {

	private DatagramSocket socket;
	private InetAddress receiver;
	private ByteBuffer block;
	private long sent;

	public UdpSinkMeter(Measure measure) {
		super(measure);
		try {
			socket = new DatagramSocket();
			receiver = InetAddress.getByName(Usrp.LOCALHOST_ADDR);
		} catch (IOException e) {
			e.printStackTrace();
		}
		setMeterWindow(new UdpSinkMeterWindow(this));
	}

	@Override
	public UdpSinkParameters getParams() {
		return (UdpSinkParameters) super.getParams();
	}

	@Override
	public void meterBulk(Signal signalSet) {
		super.meterBulk(signalSet);
		((UdpSinkMeterWindow) getMeterWindow()).displayValue(sent);
	}

	@Override
	public void meter(Signal signal) {
		if (block == null)
			block = ByteBuffer.allocate(8 * getParams().getSignalsPerDatagram().getValue())
					.order(ByteOrder.LITTLE_ENDIAN);
		double maxAmplitude = getParams().getMaxAmplitude().value();
		ComplexSignal sample = signal.complexValue();
		block.putFloat((float) (sample.re() / maxAmplitude));
		block.putFloat((float) (sample.im() / maxAmplitude));
		if (!block.hasRemaining()) {
			send(block);
			block = null;
		}
	}

	private void send(ByteBuffer block) {
		if (socket == null)
			return;
		try {
			socket.send(new DatagramPacket(block.array(), block.capacity(), receiver,
					getParams().getPort().getValue()));
			sent += block.capacity() / 8;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new block size or port applies from the next block on.
	 */
	@Override
	public void notifyParameterChanged() {
		block = null;
	}

	@Override
	public void deactivate() {
		if (socket != null)
			socket.close();
		super.deactivate();
	}
}
