/*
 * Builds two small wirings, a sine straight into a RecordingSink and the same sine through an AWGN
 * channel, runs each and checks the recorded samples against the ideal sine. A third test changes
 * a parameter of a shipped demo, reads the user-change lines and starts the demo again with them
 * passed as its p argument.
 */
package de.dalroTra.core;

import de.dalroTra.RecordingSink;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise.PowerOrSpectralPowerDensity;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EngineTest {

	/** 1 V, 1 kHz sine sampled every 10 us, straight into a sink. */
	public static class SineToSink extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source sine = new SignalGenerator().amplitude(1).frequency(1e3).samplingTime(1e-5);
		RecordingSink sink = new RecordingSink();

		@Override
		public Source connect() {
			connect(sine, sink);
			return sine;
		}
	}

	/** The same sine through an AWGN channel, a composite of noise source and adder. */
	public static class SineThroughAwgn extends SineToSink {
		private static final long serialVersionUID = 1L;
		Awgn channel = new Awgn(PowerOrSpectralPowerDensity.POWER).noisePower(0.25);

		@Override
		public Source connect() {
			connect(sine, channel, sink);
			return sine;
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	private static List<Double> record(Class<?> wiring, int n) throws InterruptedException {
		WiringRun.start(wiring.getName(), "");
		RecordingSink recording = WiringRun.facade(RecordingSink.class);
		// Waits up to 20 s; the list can hold more than n samples by then, so only the first n are
		// returned.
		assertTrue(WiringRun.waitFor(() -> recording.values().size() >= n, 20000), "samples at the sink");
		return recording.values().subList(0, n);
	}

	@Test
	void sourceSignalsReachTheSinkThroughWireAndPorts() throws Exception {
		List<Double> values = record(SineToSink.class, 1000);
		for (int i = 0; i < values.size(); i++) {
			// Sample i lies at t = i · 10 us, so the argument is 2π · 1 kHz · t, a period of 100
			// samples.
			assertEquals(Math.sin(2 * Math.PI * 1e3 * 1e-5 * i), values.get(i), 1e-6, "sample " + i);
		}
	}

	@Test
	void compositeBuildsItsInnerSystems() throws Exception {
		// Only the inner adder and noise source add noise of power 0.25 to the sine's power 0.5.
		List<Double> values = record(SineThroughAwgn.class, 20000);
		double noisePower = 0;
		for (int i = 0; i < values.size(); i++) {
			double noise = values.get(i) - Math.sin(2 * Math.PI * 1e3 * 1e-5 * i);
			// Mean square of the difference over all 20000 samples; with the sine subtracted, only
			// the noise of power 0.25 should remain, within 0.02.
			noisePower += noise * noise / values.size();
		}
		assertEquals(0.25, noisePower, 0.02);
	}

	@Test
	void userChangeLineIsAppliedToTheParametersItNames() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		WiringRun.system("Signal Generator").getMainParameters().searchParameter("amplitude").setValue("0.5");
		String lines = AllParametersSets.getAllUserChangedParameters();
		assertTrue(lines.contains("0.5"), lines);
		// Stopped before the second start, which takes the lines URL-encoded as its p argument and
		// must show amplitude 0.5 with nothing typed.
		WiringRun.stopAll();

		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "p=" + URLEncoder.encode(lines, StandardCharsets.UTF_8));
		assertEquals("0.5", WiringRun.system("Signal Generator").getMainParameters()
				.searchParameter("amplitude").compressedStringValue());
	}
}
