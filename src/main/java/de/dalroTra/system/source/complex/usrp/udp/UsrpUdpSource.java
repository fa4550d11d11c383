package de.dalroTra.system.source.complex.usrp.udp;

import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.RunWiring;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.file.FileChooser;
import de.dalroTra.property.system.ActionProperty;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.system.source.complex.usrp.Command;
import de.dalroTra.system.source.complex.usrp.Usrp;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Receives the samples of a USRP from UHD's rx_samples_to_udp. Each datagram on UDP port
 * Usrp.UDP_PORT holds complex samples as fc32: pairs of 32-bit little-endian floats (I, Q) with no
 * header. The source emits them one per step, so the arriving datagrams pace the simulation.
 */
@IOTypeAnnotation(inType = "", outType = "complex")
public class UsrpUdpSource extends UsrpSource<UsrpUdpSource> {

	/**
	 * Bound once per program and kept over restarts of the wiring, so a new wiring gets the port.
	 */
	private static DatagramSocket socket;
	/**
	 * Without a datagram for this long, a zero sample is emitted, so the simulation can stop.
	 */
	static final int RECEIVE_TIMEOUT_MS = 100;

	private static String fileNamePath = Usrp.path + "rx_samples_to_udp.exe";

	private final ByteBuffer datagram = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
	private final DatagramPacket packet = new DatagramPacket(datagram.array(), datagram.capacity());

	public UsrpUdpSource(RunWiring runWiring) {
		super(runWiring);
		name("USRP samples via UDP");
		samples.setSampleType(SampleTypeComplex.FLOAT);
		datagram.limit(0);
		addStartRxSamples2UdpAction();
	}

	@Override
	protected synchronized Signal getSignal() {
		if (datagram.remaining() < 8 && !receive())
			return new ComplexSignalImpl(0, 0);
		return new ComplexSignalImpl(datagram.getFloat(), datagram.getFloat()).times(amplitude.value());
	}

	/**
	 * @return false if no datagram came within the timeout
	 */
	private boolean receive() {
		try {
			getSocket().receive(packet);
			datagram.clear().limit(packet.getLength());
			return true;
		} catch (SocketTimeoutException e) {
			return false;
		} catch (IOException e) {
			// e.g. the port is taken by another program: try again after the timeout
			System.err.println("UDP port " + Usrp.UDP_PORT + ": " + e.getMessage());
			try {
				Thread.sleep(RECEIVE_TIMEOUT_MS);
			} catch (InterruptedException e1) {
				Thread.currentThread().interrupt();
			}
			return false;
		}
	}

	private static synchronized DatagramSocket getSocket() throws IOException {
		if (socket == null) {
			socket = new DatagramSocket(Usrp.UDP_PORT);
			socket.setSoTimeout(RECEIVE_TIMEOUT_MS);
			socket.setReceiveBufferSize(1 << 22);
		}
		return socket;
	}

	private void addStartRxSamples2UdpAction() {
		new ActionProperty(getMainParameters(), "Start rx_samples_to_udp") {
			@Override
			public void actionPerformed(ActionEvent e) {
				startRx();
			}
		};
	}

	/**
	 * Starts rx_samples_to_udp (without waiting for it), which streams the USRP's samples to this
	 * machine.
	 */
	private void startRx() {
		fileNamePath = FileChooser.fileExists(fileNamePath);
		String[] command = {
				fileNamePath,
				"--args=addr=192.168.10.2",
				"--nsamps", samples.getNsamps() + "",
				"--rate", samples.getRate() + "",
				"--freq", samples.getFrequency() + "",
				"--gain", gain.value() + "",
				"--addr", Usrp.getHostAddress(),
				"--port", Usrp.UDP_PORT + ""
		};
		Usrp.print(command);
		Command.exec(command);
	}
}
