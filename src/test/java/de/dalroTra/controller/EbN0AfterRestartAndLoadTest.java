package de.dalroTra.controller;

import de.dalroTra.WiringRun;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static de.dalroTra.WiringRun.choose;
import static de.dalroTra.WiringRun.mainWindow;

/** QPSK BER (Eb = 1 V² · 1 us): the Eb/N0 setting steers the noise after Restart and Load. */
class EbN0AfterRestartAndLoadTest {

	private static final String QPSK_BER = "de.dalroTra.wiring.wirelessCommunications.modulation.QpskBer";

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	@Test
	void ebN0TypedAfterRestartSetsTheNoise() throws Exception {
		WiringRun.start(QPSK_BER, "");
		typeEbN0Db("3");
		MainWindow before = mainWindow();
		choose(before, "Restart");
		assertTrue(WiringRun.waitFor(() -> mainWindow() != before, 10000));

		typeEbN0Db("10");
		assertEquals(1e-7, n0(), 1e-12);
	}

	@Test
	void loadAfterASettingsChangeRunsAndShowsWhatTheFileHolds(@TempDir Path home) throws Exception {
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			// No server answers there, so Save writes the file only.
			WiringRun.start(QPSK_BER, "h=http://127.0.0.1:9/");
			typeEbN0Db("5.5");
			MainWindow before = mainWindow();
			EventQueue.invokeAndWait(() -> {
				before.setVisible(true);
				before.requestFocus();
			});
			assertTrue(WiringRun.waitFor(before::isFocused, 5000), "main window focused");
			choose(before, "Save CTRL+S");
			typeEbN0Db("9");
			choose(before, "Load CTRL+L");
			assertTrue(WiringRun.waitFor(() -> mainWindow() != before, 10000));

			assertEquals(5.5, MultiApplet.getSimulationSettings().getParameter("Eb/N0_dB").getValue(), 1e-3);
			assertTrue(ApplicationStarter.getAppParameters().updateAndGetUserChangedParameters().contains("eb/n0_db 5.5"));
			assertEquals(1e-6 / Math.pow(10, 0.55), n0(), 1e-10);
		} finally {
			System.setProperty("user.home", userHome);
		}
	}

	private static double n0() {
		return WiringRun.facade(GaussianNoise.class).getMainParameters().getParameter("Noise power spectral density").getValue();
	}

	/** Opens Simulation > Settings and types the value into Eb/N0_dB. */
	private static void typeEbN0Db(String value) throws Exception {
		choose(mainWindow(), "Settings");
		Window[] settings = new Window[1];
		assertTrue(WiringRun.waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof Dialog && ((Dialog) window).getTitle().equals("Simulation Settings"))
					settings[0] = window;
			}
			return settings[0] != null;
		}, 5000), "no settings window");
		WiringRun.type(settings[0], "Eb/N0_dB", value);
	}
}
