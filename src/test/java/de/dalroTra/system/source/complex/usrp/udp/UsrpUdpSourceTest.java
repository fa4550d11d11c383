package de.dalroTra.system.source.complex.usrp.udp;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.system.source.complex.usrp.Usrp;

import org.junit.jupiter.api.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UsrpUdpSourceTest {

	/** fc32 datagrams, as rx_samples_to_udp sends them to this machine, come out as the complex samples they hold. */
	@Test
	void datagramsBecomeTheSignalTheyEncode() throws Exception {
		UsrpUdpSource source = new UsrpUdpSource(null);
		// nothing sent yet: after the receive timeout a zero sample, and the port is bound
		assertEquals(0, source.getSignal().complexValue().abs(), 0);

		float[][] datagrams = { { 0.25f, -0.5f, 1f, 0f }, { -0.125f, 0.75f } };
		try (DatagramSocket sender = new DatagramSocket()) {
			for (float[] iq : datagrams) {
				ByteBuffer bytes = ByteBuffer.allocate(4 * iq.length).order(ByteOrder.LITTLE_ENDIAN);
				for (float value : iq)
					bytes.putFloat(value);
				sender.send(new DatagramPacket(bytes.array(), bytes.capacity(), InetAddress.getLoopbackAddress(), Usrp.UDP_PORT));
			}
		}
		for (float[] iq : datagrams) {
			for (int i = 0; i < iq.length; i += 2) {
				ComplexSignal sample = source.getSignal().complexValue();
				assertEquals(iq[i], sample.re(), 0);
				assertEquals(iq[i + 1], sample.im(), 0);
			}
		}
	}
}
