/*
 * Runs the QPSK BER wiring and checks that the Eb/N0 setting still sets the noise source's N0
 * after the main window is rebuilt, once by Simulation > Restart and once by Load of a saved
 * settings file. Each run ends in stopAll after the test. The second test points user.home at a
 * temporary folder while it runs, so Save writes its file there, and puts the old value back in
 * finally.
 */
package de.dalroTra.controller;

import de.dalroTra.WiringRun;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
		WiringRun.typeInSettings("Eb/N0_dB", "3");
		MainWindow before = mainWindow();
		choose(before, "Restart");
		// Restart replaces the main window, so waiting for an instance other than before tells
		// when the new wiring is up.
		assertTrue(WiringRun.waitFor(() -> mainWindow() != before, 10000));

		WiringRun.typeInSettings("Eb/N0_dB", "10");
		// N0 = Eb / 10^(10/10) = 1e-6 / 10 = 1e-7, so the value typed after Restart, not the 3 dB
		// typed before it, reached the noise.
		assertEquals(1e-7, n0(), 1e-12);
	}

	@Test
	void loadAfterASettingsChangeRunsAndShowsWhatTheFileHolds(@TempDir Path home) throws Exception {
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			// No server answers there, so Save writes the file only.
			WiringRun.start(QPSK_BER, "h=http://127.0.0.1:9/");
			WiringRun.typeInSettings("Eb/N0_dB", "5.5");
			MainWindow before = mainWindow();
			WiringRun.focus(before);
			choose(before, "Save CTRL+S");
			WiringRun.typeInSettings("Eb/N0_dB", "9");
			choose(before, "Load CTRL+L");
			assertTrue(WiringRun.waitFor(() -> mainWindow() != before, 10000));

			assertEquals(5.5, MultiApplet.getSimulationSettings().getParameter("Eb/N0_dB").getValue(), 1e-3);
			assertTrue(ApplicationStarter.getAppParameters().updateAndGetUserChangedParameters().contains("eb/n0_db 5.5"));
			// Load brings back the saved 5.5 dB rather than the typed 9: N0 = 1e-6 / 10^0.55 ≈
			// 2.82e-7.
			assertEquals(1e-6 / Math.pow(10, 0.55), n0(), 1e-10);
		} finally {
			System.setProperty("user.home", userHome);
		}
	}

	private static double n0() {
		return WiringRun.facade(GaussianNoise.class).getMainParameters().getParameter("Noise power spectral density").getValue();
	}
}
