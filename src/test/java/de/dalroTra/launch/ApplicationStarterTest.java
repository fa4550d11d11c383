package de.dalroTra.launch;

import de.dalroTra.WiringRun;
import de.dalroTra.measure.scope.Oscilloscope;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ApplicationStarterTest {

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** ScopeDemo: 1 V, 2 MHz sine through the "Treble cut" low-pass at 2 MHz, which halves it. */
	@Test
	void scopeOfTheFilterOutputShowsTheFilteredSine() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		Oscilloscope scope = (Oscilloscope) WiringRun.openMeter(WiringRun.wire("y"), 0);
		// Past the filter's transient, a full sweep of 10 divisions of 100 ns holds about 500 points.
		Thread.sleep(1000);
		double[][] sweep = new double[1][];
		assertTrue(WiringRun.waitFor(() -> (sweep[0] = WiringRun.beam(scope)).length >= 500, 10000));
		double[] beam = sweep[0];
		double max = 0;
		int crossings = 0;
		for (int i = 0; i < beam.length; i++) {
			max = Math.max(max, Math.abs(beam[i]));
			if (i > 0 && beam[i - 1] < 0 && beam[i] >= 0) crossings++;
		}
		assertEquals(0.5, max, 0.05);
		// 10 divisions of 100 ns show two periods of 2 MHz.
		assertTrue(crossings >= 1 && crossings <= 2, "rising zero crossings " + crossings);
	}
}
