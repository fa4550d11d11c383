package de.dalroTra.system;

import de.dalroTra.RecordingSink;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol.Bit2Symbol;
import de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam.Symbol2Bit;
import de.dalroTra.system.siso.OffsetComplex;
import de.dalroTra.system.siso.QuantizerErrorOutput;
import de.dalroTra.system.siso.channel.echo.TwoPathChannel;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise.PowerOrSpectralPowerDensity;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.wiring.telecommunications.quant.Amplitudenbegrenzung;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The blocks of the systems library, each run in a small wiring started as a user would.
 */
class SystemsLibraryTest {

	private static final double TS = 1e-5;

	private static SignalGenerator sine(double amplitude, double frequency) {
		return new SignalGenerator().amplitude(amplitude).frequency(frequency).samplingTime(TS);
	}

	private static double sin(double frequency, int i) {
		return Math.sin(2 * Math.PI * frequency * TS * i);
	}

	/** 3 kHz + 5 kHz through an ideal 4 kHz low-pass. */
	public static class LowpassWiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source below = sine(1, 3e3);
			Adder adder = new Adder();
			connect(below, adder, new RectLowpass(4e3), new RecordingSink("out"));
			sine(1, 5e3).connect(adder);
			return below;
		}
	}

	/** (s1 - s2) s3 of sines of 1, 3 and 10 kHz, wired as an AM modulator. */
	public static class AdderMultiplierWiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source s1 = sine(1, 1e3);
			Adder adder = new Adder(false, true);
			Multiplier multiplier = new Multiplier();
			connect(s1, adder, multiplier, new RecordingSink("mixed"));
			sine(0.5, 3e3).connect(adder);
			sine(1, 10e3).connect(multiplier);
			return s1;
		}
	}

	/** Each bit pair mapped to a 4-QAM symbol, shifted off its point, and detected again. */
	public static class Qam4Wiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source bits = new DigitalSignalGenerator(new int[] { -1, -1, -1, 1, 1, -1, 1, 1 }).samplingTime(TS);
			Bit2Symbol mapping = new Bit2Symbol();
			// The detector's branch first: path search ends a fan-out at its first sink.
			connect(bits, mapping, new OffsetComplex().offsetI(0.3).offsetQ(-0.2), new Symbol2Bit(),
					new RecordingSink("bits"));
			connect(mapping, new RecordingSink("symbols"));
			return bits;
		}
	}

	/** Complex noise given by its power spectral density. */
	public static class NoiseWiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source noise = new GaussianNoise(PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY)
					.signalType(ComplexSignalImpl.zero()).power(2e-6).samplingTime(TS);
			connect(noise, new RecordingSink("noise"));
			return noise;
		}
	}

	/** A 3 V sine clipped at 2 V, whose range reaches the 3-bit quantizer by signaling. */
	public static class QuantizerWiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source source = sine(3, 1e3);
			Amplitudenbegrenzung clipper = new Amplitudenbegrenzung(2);
			QuantizerErrorOutput quantizer = new QuantizerErrorOutput(3);
			connect(source, clipper, quantizer, new RecordingSink("quantized"));
			clipper.connect(new Sink());
			quantizer.connect(new RecordingSink("error"));
			return source;
		}
	}

	/** A sine through a two-path channel left at its defaults: no delay and no echo. */
	public static class TwoPathWiring extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source source = sine(1, 1e3);
			connect(source, new TwoPathChannel(), new RecordingSink("out"));
			return source;
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	private static List<Signal> record(String sink, int n) throws InterruptedException {
		RecordingSink recording = (RecordingSink) WiringRun.system(sink).getFacade();
		assertTrue(WiringRun.waitFor(() -> recording.signals().size() >= n, 20000), "samples at " + sink);
		return recording.signals().subList(0, n);
	}

	/** Amplitude of the given frequency in samples from..from+n, n whole periods long. */
	private static double amplitude(List<Signal> x, int from, int n, double frequency) {
		double re = 0, im = 0;
		for (int i = from; i < from + n; i++) {
			re += x.get(i).re() * Math.cos(2 * Math.PI * frequency * TS * i);
			im += x.get(i).re() * Math.sin(2 * Math.PI * frequency * TS * i);
		}
		return 2 * Math.hypot(re, im) / n;
	}

	@Test
	void idealLowpassPassesAToneBelowItsCutoffAndStopsOneAbove() throws Exception {
		WiringRun.start(LowpassWiring.class.getName(), "");
		List<Signal> out = record("out", 3000);
		// After the filter's delay: 1000 samples are 30 periods of 3 kHz and 50 of 5 kHz.
		assertEquals(1, amplitude(out, 2000, 1000, 3e3), 0.01);
		assertEquals(0, amplitude(out, 2000, 1000, 5e3), 0.01);
	}

	@Test
	void aTwoPathChannelWithoutEchoPassesTheSignal() throws Exception {
		WiringRun.start(TwoPathWiring.class.getName(), "");
		List<Signal> out = record("out", 100);
		for (int i = 0; i < 100; i++)
			assertEquals(sin(1e3, i), out.get(i).re(), 1e-9, "sample " + i);
	}

	@Test
	void adderSumsWithSignsAndMultiplierMixes() throws Exception {
		WiringRun.start(AdderMultiplierWiring.class.getName(), "");
		List<Signal> mixed = record("mixed", 1000);
		for (int i = 0; i < 1000; i++)
			assertEquals((sin(1e3, i) - 0.5 * sin(3e3, i)) * sin(10e3, i), mixed.get(i).re(), 1e-9, "sample " + i);
		// Mixing with 10 kHz moves 1 kHz to 9 and 11 kHz, 3 kHz to 7 and 13 kHz, at half amplitude.
		assertEquals(0.5, amplitude(mixed, 0, 1000, 9e3), 1e-6);
		assertEquals(0.25, amplitude(mixed, 0, 1000, 13e3), 1e-6);
		assertEquals(0, amplitude(mixed, 0, 1000, 1e3), 1e-6);
	}

	@Test
	void qam4MapsAndDetectsEachBitPair() throws Exception {
		WiringRun.start(Qam4Wiring.class.getName(), "");
		List<Signal> symbols = record("symbols", 4);
		List<Signal> bits = record("bits", 8);
		double a = 1 / Math.sqrt(2);
		// Gray mapping, unit power: 00 = -1+j, 01 = 1+j, 10 = -1-j, 11 = 1-j (bit 0 is -1).
		double[][] expected = { { -a, a }, { a, a }, { -a, -a }, { a, -a } };
		for (int k = 0; k < 4; k++) {
			assertEquals(expected[k][0], symbols.get(k).re(), 1e-9, "symbol " + k);
			assertEquals(expected[k][1], symbols.get(k).im(), 1e-9, "symbol " + k);
		}
		int[] sent = { -1, -1, -1, 1, 1, -1, 1, 1 };
		for (int i = 0; i < 8; i++)
			assertEquals(sent[i], bits.get(i).digitalValue(), "bit " + i);
	}

	@Test
	void noiseHasThePowerItWasSetTo() throws Exception {
		WiringRun.start(NoiseWiring.class.getName(), "");
		List<Signal> noise = record("noise", 40000);
		double re2 = 0, im2 = 0;
		for (Signal n : noise) {
			re2 += n.re() * n.re() / noise.size();
			im2 += n.im() * n.im() / noise.size();
		}
		// Complex noise of spectral density N0 over the bandwidth 1/Ts: N0/Ts, half in each part.
		assertEquals(0.2, re2 + im2, 0.01);
		assertEquals(0.1, re2, 0.005);
		assertEquals(0.1, im2, 0.005);
	}

	@Test
	void quantizerGivesItsLevelsAndTheErrorToTheInput() throws Exception {
		WiringRun.start(QuantizerWiring.class.getName(), "");
		List<Signal> quantized = record("quantized", 1000);
		List<Signal> error = record("error", 1000);
		// 3 bits over +-2 V: steps of 0.5 V.
		for (int i = 0; i < 1000; i++) {
			double q = quantized.get(i).re();
			double clipped = Math.max(-2, Math.min(2, 3 * sin(1e3, i)));
			assertEquals(Math.round(q / 0.5) * 0.5, q, 1e-9, "level " + i);
			assertTrue(Math.abs(q) <= 2, "level " + i);
			assertTrue(Math.abs(error.get(i).re()) <= 0.25 + 1e-9, "error " + i);
			assertEquals(clipped, q + error.get(i).re(), 1e-9, "sum " + i);
		}
	}
}
