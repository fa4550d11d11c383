/*
 * Each of the three tests starts a wiring whose wires each carry a logging measure of one sample
 * type, opens every meter and waits until N samples are written. It then reads each file back
 * through SamplesFile2Byte or WaveFile2Byte and a Byte2Signal reader. The static types array is
 * shared state: log must set it before WiringRun.start, because LoggedSines reads it both when
 * built and in its callbacks. Files land under a user.home redirected to a temp folder for each
 * test and restored afterwards.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.signal.byte2Signal.SampleType;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.Mono16Bit2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.In2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesFile2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.WaveFile2Byte;
import de.dalroTra.system.source.wave.complexSignalGenerator.byte2Signal.Stereo16Bit2Signal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each family of sample types written by the logging meter of a wire, read back by the readers the
 * samples-file sources use: a sine of 0.5 V logged with max amplitude 2 reads back as a sine of 0.25.
 */
class SignalLoggingReadBackTest {

	/**
	 * N is both the count each logger writes and the count read back; at F = 1e3 and TA = 1e-5 a
	 * period is 100 samples, so N covers 10 periods.
	 */
	static final int N = 1000;
	static final double A = 0.5, MAX = 2, F = 1e3, TA = 1e-5;
	/**
	 * Must be non-null before LoggedSines is constructed, since its systems array is sized from
	 * it.
	 */
	static SampleType[] types;

	/**
	 * A sine (a complex one if the first type is complex) through gains of 1 into a sink; wire i is
	 * logged as types[i].
	 */
	public static class LoggedSines extends RunWiring {
		private static final long serialVersionUID = 1L;
		/**
		 * One slot per logged wire plus the sink, e.g. three types give source, two gains, sink.
		 */
		de.dalroTra.system.System[] systems = new de.dalroTra.system.System[types.length + 1];

		@Override
		public Source connect() {
			// Only types[0] decides whether the source is complex.
			systems[0] = types[0] instanceof SampleTypeComplex
					? new ComplexSineGenerator().amplitude(A).frequency(F).samplingTime(TA)
					: new SignalGenerator().amplitude(A).frequency(F).samplingTime(TA);
			for (int i = 1; i < types.length; i++)
				systems[i] = new Gain(1);
			systems[types.length] = new Sink();
			connect(systems);
			return (Source) systems[0];
		}

		@Override
		public void adjustMeasures() {
			for (int i = 0; i < types.length; i++) {
				// fileNo(i) ties wire i to the file samples_i that log looks for.
				Params<?, ?> logging = types[i] instanceof SampleTypeComplex
						? new SignalLogging().sampleType((SampleTypeComplex) types[i]).fileNo(i).nSamps(N).startImmediately()
						: new AnalogSignalLogging().sampleType((SampleTypeAnalog) types[i]).fileNo(i).nSamps(N).startImmediately();
				((SignalLoggingParameters) logging.getParameters()).getMaxAmplitude().setValue(MAX);
				systems[i].getOutWire().set(logging);
			}
		}

		@Override
		public void label() {
			for (int i = 0; i < types.length; i++)
				systems[i].getOutWire().name("s" + i);
		}
	}

	private String userHome;

	@BeforeEach
	void home(@TempDir Path dir) {
		// Kept so stop can restore it.
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", dir.resolve("a.b").toString());	// a dot in the folder, as in C:\Users\first.last
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
		System.setProperty("user.home", userHome);
	}

	@Test
	void rawAnalogFilesReadBackAsTheLoggedSine() throws Exception {
		// The reader comes from the sample type that getSampleType recognises in the file name.
		for (String path : log(SampleTypeAnalog.SHORT, SampleTypeAnalog.FLOAT, SampleTypeAnalog.DOUBLE)) {
			In2Byte file = new SamplesFile2Byte(path);
			assertAnalogSine(file, SampleTypeAnalog.getSampleType(path).getByte2Signal(), path);
		}
	}

	@Test
	void rawComplexFilesReadBackAsTheLoggedPointer() throws Exception {
		for (String path : log(SampleTypeComplex.SHORT, SampleTypeComplex.FLOAT, SampleTypeComplex.DOUBLE)) {
			assertComplexSine(new SamplesFile2Byte(path), SampleTypeComplex.getSampleType(path).getByte2Signal(), path);
		}
	}

	@Test
	void wavFilesReadBackAsTheLoggedSignal() throws Exception {
		// log returns one path per type, so index 0 is the only one.
		String mono = log(SampleTypeAnalog.WAVE)[0];
		assertEquals(SampleTypeAnalog.WAVE, SampleTypeAnalog.getSampleType(mono));
		assertAnalogSine(new WaveFile2Byte(mono), new Mono16Bit2Signal(), mono);
		// The second log starts a new wiring with the same wire name s0 and file number 0, so the
		// first run is stopped first.
		WiringRun.stopAll();
		String stereo = log(SampleTypeComplex.WAVE)[0];
		assertComplexSine(new WaveFile2Byte(stereo), new Stereo16Bit2Signal(), stereo);
	}

	/** Starts the wiring, opens each logging meter as a click does and waits until it has logged N samples. */
	private String[] log(SampleType... sampleTypes) throws Exception {
		types = sampleTypes;
		WiringRun.start(LoggedSines.class.getName(), "");
		String[] paths = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			SignalLoggingMeter meter = (SignalLoggingMeter) WiringRun.openMeter(WiringRun.wire("s" + i), 0);
			// Waits for exactly N, the nSamps each logger was given.
			assertTrue(WiringRun.waitFor(() -> meter.signalsWritten == N, 20000), "logged " + types[i]);
			// Rebuilt from the redirected user.home, e.g. i = 0 gives
			// .../dalroTra/samples/samples_0. followed by the type and its postfix.
			paths[i] = System.getProperty("user.home") + File.separator + "dalroTra" + File.separator + "samples"
					+ File.separator + "samples_" + i + "." + types[i] + types[i].getFileExtensionPostfix();
			assertTrue(new File(paths[i]).isFile(), paths[i]);
		}
		return paths;
	}

	/** N samples of a sine of amplitude A / MAX at F: x[n+1] + x[n-1] = 2 cos(2 pi F TA) x[n]. */
	private static void assertAnalogSine(In2Byte file, Byte2Signal reader, String path) throws Exception {
		double[] x = read(file, reader, path, 1);
		double peak = 0;
		for (int n = 1; n < N - 1; n++) {
			// The recurrence holds for any sine with step 2 pi F TA whatever its phase or
			// amplitude, so no start time is needed; n starts at 1 and stops at N - 2 because both
			// neighbours are used, and 2e-4 leaves room for 16-bit rounding.
			assertEquals(2 * Math.cos(2 * Math.PI * F * TA) * x[n], x[n + 1] + x[n - 1], 2e-4, path + " sample " + n);
			peak = Math.max(peak, Math.abs(x[n]));
		}
		// With 100 samples per period a sample lies at most 1.8 degrees from a crest, so the
		// sampled peak is below 0.25 by at most about 1.2e-4, well inside 1e-3.
		assertEquals(A / MAX, peak, 1e-3, path);
	}

	/** N samples of a pointer of length A / MAX turning by 2 pi F TA per sample. */
	private static void assertComplexSine(In2Byte file, Byte2Signal reader, String path) throws Exception {
		double[] z = read(file, reader, path, 2);
		for (int n = 0; n < N; n++) {
			assertEquals(A / MAX, Math.hypot(z[2 * n], z[2 * n + 1]), 1e-3, path + " sample " + n);
			if (n > 0) {
				// IEEEremainder wraps the difference into -pi..pi, so a step across the atan2 cut
				// still reads as about 0.0628.
				double turn = Math.atan2(z[2 * n + 1], z[2 * n]) - Math.atan2(z[2 * n - 1], z[2 * n - 2]);
				assertEquals(2 * Math.PI * F * TA, Math.IEEEremainder(turn, 2 * Math.PI), 1e-3, path + " sample " + n);
			}
		}
	}

	private static double[] read(In2Byte file, Byte2Signal reader, String path, int parts) throws Exception {
		file.open();
		// One block holds all samples, e.g. complex float: 1000 * 2 * 4 = 8000 bytes.
		reader.setByteBuffer(file.readBlock(N * parts * bytes(path)));
		double[] values = new double[N * parts];
		for (int n = 0; n < N; n++) {
			// Each getSignal takes the next sample from the buffer; analog samples are read as
			// complex and only re is kept.
			ComplexSignal signal = reader.getSignal().complexValue();
			values[parts * n] = signal.re();
			if (parts == 2)
				values[parts * n + 1] = signal.im();
		}
		file.close();
		return values;
	}

	private static int bytes(String path) {
		// WAV files are 16-bit, hence 2; otherwise the name decides, and anything not short or
		// float counts as 8-byte double.
		return path.endsWith("wav") || path.contains(".short") ? 2 : path.contains(".float") ? 4 : 8;
	}
}
