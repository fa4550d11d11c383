package de.dalroTra.launch.appletSwitch;

import de.dalroTra.WiringRun;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.core.window.main.MainWindow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static de.dalroTra.WiringRun.mainWindow;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RestartTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/**
	 * OfdmEbN0's OFDM setups register after the setup's display copy was made; Simulation > Restart
	 * commits that copy and still finds them, so the wiring is built anew. Restart and close end the
	 * simulation threads of the old wiring, also those waiting for room in a full
	 * SingleQueueSignalSynchronizer when the threads are interrupted.
	 */
	@Test
	void restartRebuildsTheWiring() throws Exception {
		WiringRun.start("de.dalroTra.wiring.wirelessCommunications.ofdm.OfdmEbN0", "");
		MainWindow before = mainWindow();
		WiringRun.choose(before, "Restart");
		assertTrue(WiringRun.waitFor(() -> mainWindow() != before, 10000));
		WiringRun.stopAll();
		assertTrue(WiringRun.waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> frame.getClassName().equals(SingleQueueSignalSynchronizer.class.getName())), 5000));
	}
}
