package de.dalroTra.system.source.complex.usrp.udp;

import de.dalroTra.WiringRun;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.system.source.complex.usrp.Usrp;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.window.main.menu.MultiAppletMenuCreator;
import de.dalroTra.wiring.telecommunications.fm.demod.FmDemod;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;
import de.dalroTra.wiring.usrp.txRxSamplesFile.TxRxSamples;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UsrpUdpSourceTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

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

	/** The Rate the user types (0.1 MHz) into RxSamples' source restarts the wiring with it as the source's sampling rate. */
	@Test
	void theRateTheUserSetsIsTheSourcesRate() throws Exception {
		SourceSamplingRateSetup setup = new SourceSamplingRateSetup();
		double setupBefore = setup.value();
		try {
			WiringRun.start(RxSamples.class.getName(), "");
			UsrpUdpSource source = WiringRun.facade(UsrpUdpSource.class);
			assertEquals(1 / 200000.0, source.getSamplingTime(), 1e-15);
			WiringRun.type(WiringRun.propertyWindow("USRP samples via UDP"), "Rate (Bandwidth)", "0.1");
			assertTrue(WiringRun.waitFor(() -> WiringRun.facade(UsrpUdpSource.class) != source, 10000), "restarted");
			assertEquals(1e-5, WiringRun.facade(UsrpUdpSource.class).getSamplingTime(), 1e-15);
		} finally {
			setup.getParameter().resetUserHasChanged();
			setup.setValue(setupBefore);
		}
	}

	/**
	 * After the Rate typed (0.1 MHz) in TxRxSamples, FmDemod pasted (File > Paste) runs at its own
	 * rate(264600). (Not RxSamples: its thread, blocked on the port, outlives it and could
	 * take the datagrams of the test above.)
	 */
	@Test
	void aPastedWiringRunsAtItsOwnRate(@TempDir Path home) throws Exception {
		SourceSamplingRateSetup setup = new SourceSamplingRateSetup();
		double setupBefore = setup.value();
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());	// both replay dalroTra/samples/samples_0.shortc there
		try {
			Files.createDirectories(home.resolve("dalroTra/samples"));
			Files.write(home.resolve("dalroTra/samples/samples_0.shortc"), new byte[4000]);
			WiringRun.start(TxRxSamples.class.getName(), "");
			WiringRun.type(WiringRun.propertyWindow("Samples from file"), "Rate (Bandwidth)", "0.1");
			assertEquals(1e-5, WiringRun.facade(FileSignalSource.class).getSamplingTime(), 1e-15);
			MultiAppletMenuCreator.StringPasteToClipboard("*dalroTra-app*\n" + FmDemod.class.getName() + "\nc=" + FmDemod.class.getName());
			WiringRun.choose(WiringRun.mainWindow(), "Paste");
			assertEquals(1 / 264600.0, WiringRun.facade(FileSignalSource.class).getSamplingTime(), 1e-15);
		} finally {
			System.setProperty("user.home", userHome);
			setup.getParameter().resetUserHasChanged();
			setup.setValue(setupBefore);
		}
	}
}
