package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.WiringRun;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteShort;
import de.dalroTra.system.source.complex.usrp.Usrp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import java.awt.Window;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RecordAndReplayTest {

	/** Each test's user.home, where the samples folder goes; a fresh one has no samples file. */
	@TempDir
	Path home;
	private String userHome;

	@BeforeEach
	void useTheTestsHome() {
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
	}

	@AfterEach
	void restoreTheHome() {
		System.setProperty("user.home", userHome);
	}

	/**
	 * "Start rx_samples_to_file" runs the recorder (the stand-in in stubs/uhd), and FileSignalSource
	 * replays the file it wrote: the samples in the file, then again from the start.
	 */
	@Test
	void aRecordedFileReadsBackAsTheSameSamples() throws Exception {
		Usrp.path = Paths.get("stubs", "uhd").toAbsolutePath() + File.separator;
		int nsamps = 5000;
		FileSignalSource source = new FileSignalSource(null).nsamps(nsamps);
		new UsrpRxSamples2File(source.samples).startRx(10);

		Path file = Paths.get(source.samples.getFilePathName());
		assertTrue(file.startsWith(home));
		assertTrue(WiringRun.waitFor(() -> file.toFile().length() == 4L * nsamps, 30_000), "recorded " + file);

		source.getImplementation().build();
		ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(file)).order(ByteOrder.LITTLE_ENDIAN);
		for (int n = 0; n < 2 * nsamps; n++) {
			if (n == nsamps)
				bytes.rewind();
			short re = bytes.getShort(), im = bytes.getShort();
			ComplexSignal sample = source.getSignal().complexValue();
			assertEquals(re / ComplexSignal2ByteShort.double2ShortFactor, sample.re(), 1e-12);
			assertEquals(im / ComplexSignal2ByteShort.double2ShortFactor, sample.im(), 1e-12);
			assertEquals(0.5, Math.hypot(re, im) / Short.MAX_VALUE, 1e-3);	// the recorder's tone
		}
	}

	/** A centre frequency in the 2.4 GHz band reaches the recorder's command line as it is. */
	@Test
	void aFrequencyAbove2GHzReachesTheRecorder() throws Throwable {
		Usrp.path = Paths.get("stubs", "uhd").toAbsolutePath() + File.separator;
		FileSignalSource source = new FileSignalSource(null).frequency(2.45e9).nsamps(100);
		String command = WiringRun.printed(() -> new UsrpRxSamples2File(source.samples).startRx(10));
		Path file = Paths.get(source.samples.getFilePathName());
		assertTrue(WiringRun.waitFor(() -> file.toFile().length() == 400, 30_000), "recorded " + file);
		assertTrue(command.contains(" --freq 2450000000 "), command);
	}

	/** An empty samples file (a recording that got no samples) replays zeros. */
	@Test
	void anEmptyFileReplaysZeros() throws Exception {
		FileSignalSource source = new FileSignalSource(null);
		Path file = Paths.get(source.samples.getFilePathName());
		Files.createDirectories(file.getParent());
		Files.write(file, new byte[0]);

		source.getImplementation().build();
		ComplexSignal sample = source.getSignal().complexValue();
		assertEquals(0, sample.re());
		assertEquals(0, sample.im());
	}

	/** Without a samples file the build asks for one; a cancel of that dialog ends the build. */
	@Test
	void aCancelledFileDialogEndsTheBuild() throws Exception {
		FileSignalSource source = new FileSignalSource(null);
		Thread build = new Thread(() -> source.getImplementation().build());
		build.setDaemon(true);
		build.start();
		assertTrue(WiringRun.waitFor(() -> fileDialog() != null, 10_000), "file dialog");
		SwingUtilities.invokeAndWait(() -> fileDialog().cancelSelection());
		assertTrue(WiringRun.waitFor(() -> !build.isAlive(), 5_000), "build ended");
	}

	private static JFileChooser fileDialog() {
		for (Window window : Window.getWindows())
			if (window.isShowing() && window instanceof JDialog dialog && dialog.getContentPane().getComponentCount() > 0
					&& dialog.getContentPane().getComponent(0) instanceof JFileChooser chooser)
				return chooser;
		return null;
	}
}
