/*
 * Starts three wirings built here and checks how controllers set the noise of a Gaussian source: a
 * sweep over two Eb/N0 settings read back from the console, an Eb/N0 typed in the settings, and an
 * SNR controller tied to a sine's power. Two of the nested wirings keep their noise source in a
 * static field, set in control, so the tests can read it after start returns. The sweep test swaps
 * System.out for a LineTee that matches each printed line against BER_LINE.
 */
package de.dalroTra.controller;

import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise.PowerOrSpectralPowerDensity;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.wiring.wirelessCommunications.modulation.QamBer;
import de.dalroTra.wiring.wirelessCommunications.modulation.QpskBer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NoiseControllerTest {

	/** QAM BER with a sweep of two Eb/N0 settings, 0 dB and 8 dB, of 20000 bits each. */
	public static class QamBerSweep extends QamBer {
		private static final long serialVersionUID = 1L;

		@Override
		protected Controller control(Sequencer sequencer) {
			sequencer.samplesPerSetting(20000);
			// eb2N0DbSequence(0, 8) gives the two settings the sweep test expects, logged as
			// linear Eb/N0 values 1.0 and 10^0.8 ≈ 6.31.
			return new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter).eb2N0DbSequence(0, 8);
		}
	}

	/** QPSK BER; keeps its noise for the test. */
	public static class QpskBerNoise extends QpskBer {
		private static final long serialVersionUID = 1L;
		static GaussianNoise noise;

		@Override
		protected Controller control(Sequencer sequencer) {
			// Stores the wiring's noise source in the static field the settings test reads.
			noise = channel.getValue().getNoise();
			return super.control(sequencer);
		}
	}

	/** A 1 V sine (0.5 W) through an AWGN channel, whose noise an SnrController sets to 10 dB below. */
	public static class SineWithSnr extends RunWiring {
		private static final long serialVersionUID = 1L;
		static GaussianNoise noise;
		SignalGenerator sine = new SignalGenerator().amplitude(1).frequency(1e3).samplingTime(1e-5);
		Awgn channel = new Awgn(PowerOrSpectralPowerDensity.POWER);

		@Override
		public Source connect() {
			connect(sine, channel, new Sink());
			return sine;
		}

		@Override
		protected Controller control(Sequencer sequencer) {
			noise = channel.getNoise();
			// Signal power 0.5 W at 10 dB SNR gives a noise power of 0.5 / 10 = 0.05 W.
			return new SnrController(sine, noise).setSnrDb(10);
		}
	}

	/**
	 * Group 1 is the linear Eb/N0, group 2 the bit error rate, group 3 the noise.
	 */
	private static final Pattern BER_LINE =
			Pattern.compile("Eb/N0: (\\S+) BitErrorRate: (\\S+) Noise: (\\S+)");

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	@Test
	void sweepLogsOneLinePerSettingAndTheBitErrorRateFallsAsEbN0Rises() throws Exception {
		List<Matcher> lines = new ArrayList<>();
		PrintStream out = System.out;
		System.setOut(new PrintStream(new LineTee(out, line -> {
			Matcher m = BER_LINE.matcher(line);
			// The lock matches the one in count, since lines may be added from a simulation thread
			// while the test thread reads the size.
			if (m.find()) synchronized (lines) { lines.add(m); }
		}), true));
		try {
			WiringRun.start(QamBerSweep.class.getName(), "");
			assertTrue(WiringRun.waitFor(() -> count(lines) >= 2, 60000), "log lines " + count(lines));
			// Gives a third line time to appear, so the exact count of 2 below also fails when the
			// sweep logs too much.
			Thread.sleep(500);
		} finally {
			// Restored in finally so later output goes to the real console even if the wait fails.
			System.setOut(out);
		}
		assertEquals(2, lines.size());
		assertEquals(1.0, Double.parseDouble(lines.get(0).group(1)), 1e-9);
		assertEquals(Math.pow(10, 0.8), Double.parseDouble(lines.get(1).group(1)), 1e-9);
		double berLow = Double.parseDouble(lines.get(0).group(2));
		double berHigh = Double.parseDouble(lines.get(1).group(2));
		// More errors at 0 dB than at 8 dB, and above one percent at 0 dB.
		assertTrue(berLow > 0.01 && berHigh < berLow, "BER " + berLow + " at 0 dB, " + berHigh + " at 8 dB");
	}

	/** Eb = 1 V² · 1 us (transmission power and bit duration of the QPSK modem). */
	@Test
	void typingEbN0InTheSettingsSetsTheNoisePowerSpectralDensity() throws Exception {
		WiringRun.start(QpskBerNoise.class.getName(), "");
		WiringRun.typeInSettings("Eb/N0_dB", "10");
		assertEquals(1e-7, n0(QpskBerNoise.noise), 1e-12);
	}

	@Test
	void snrControllerSetsTheNoisePowerFromTheSignalPower() throws Exception {
		WiringRun.start(SineWithSnr.class.getName(), "");
		assertEquals(0.05, SineWithSnr.noise.getPower(), 1e-9);
		WiringRun.typeInSettings("SNR_dB", "20");
		// 20 dB gives 0.5 / 100 = 0.005 W, so the controller follows a setting typed while the
		// wiring runs.
		assertEquals(0.005, SineWithSnr.noise.getPower(), 1e-9);
	}

	/** N0 as the noise shows it: its power spectral density parameter. */
	private static double n0(GaussianNoise noise) {
		return noise.getMainParameters().getParameter("Noise power spectral density").getValue();
	}

	private static int count(List<?> lines) {
		synchronized (lines) {
			return lines.size();
		}
	}

	/** Passes everything on and hands each complete line to the listener. */
	private static class LineTee extends OutputStream {
		private final PrintStream out;
		private final java.util.function.Consumer<String> listener;
		private final ByteArrayOutputStream line = new ByteArrayOutputStream();

		LineTee(PrintStream out, java.util.function.Consumer<String> listener) {
			this.out = out;
			this.listener = listener;
		}

		/**
		 * Only write(int) is overridden; OutputStream's array writes call it byte by byte, so
		 * every byte reaches the console and each line break is seen. synchronized guards the
		 * shared line buffer.
		 */
		@Override
		public synchronized void write(int b) {
			out.write(b);
			if (b == '\n') {
				// The line is decoded with the default charset and without its '\n'; a '\r' before
				// it stays in the text, and a last line without '\n' never reaches the listener.
				listener.accept(line.toString());
				line.reset();
			} else {
				line.write(b);
			}
		}
	}
}
