package de.dalroTra.wiring;

import de.dalroTra.RecordingSink;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.measure.doubleInputMeasure.BitErrorMeterLogic;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.wiring.analogModulation.fm.FmTransmitterRecordAudioDemo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * The job "start any wiring": every concrete wiring under wiring/** is started by its class name
 * through ApplicationStarter (main window hidden), each in a JVM of its own (WiringStart), four at
 * a time. Each must build its systems, its first measure must receive signal, and it must run for
 * some seconds without a throw on stderr.
 */
class WiringStartTest {

	/**
	 * Each wiring gets a home of its own (the program writes into ~/dalroTra) holding a samples file
	 * recorded by the stand-in for UHD's rx_samples_to_file, which the samples-file sources replay.
	 */
	@TempDir
	static Path homes;

	@TestFactory
	Stream<DynamicTest> everyWiringStartsAndItsFirstMeasureReceivesSignal() throws Exception {
		List<String> wirings = concreteWirings();
		assertEquals(152, wirings.size(), "concrete wirings");
		Path samples = recordSamplesFile();

		ExecutorService pool = Executors.newFixedThreadPool(4);
		Map<String, Future<String>> failures = new LinkedHashMap<>();
		for (String wiring : wirings)
			failures.put(wiring, pool.submit(() -> start(wiring, samples)));
		pool.shutdown();
		return wirings.stream().map(wiring -> DynamicTest.dynamicTest(wiring.replace("de.dalroTra.wiring.", ""), () -> {
			String failure = failures.get(wiring).get();
			if (failure != null) fail(wiring + ": " + failure);
		}));
	}

	/** The FM transmitter with a 1 V, 1 kHz tone for its music, its transmitted signal recorded. */
	public static class FmTransmitterWithTone extends FmTransmitterRecordAudioDemo {
		private static final long serialVersionUID = 1L;

		{
			source = new SignalGenerator().amplitude(1).frequency(1e3).samplingTime(1 / 44100.);
			sink = new RecordingSink("s");
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** The demo keeps the 250 samples per bit of MatchedFilter, and with them its sync sample. */
	@Test
	void matchedFilterDemoDetectsEveryBit() throws Exception {
		WiringRun.start("de.dalroTra.wiring.akt.old.MatchedFilterDemo", "");
		BitErrorRateMeter ber = WiringRun.facade(BitErrorRateMeter.class);
		WiringComponentImpl meter = ber.getImplementation();
		meter.getMeasures().lasyCreateMeasures(meter);
		// Measure 1 of the meter is its bit error rate, as a click opens it.
		meter.getMeasures().activateMeasure(1);
		assertTrue(WiringRun.waitFor(() -> ber.getBerMeterImpl() != null
				&& ((BitErrorMeterLogic) ber.getBerMeterImpl().getMeterLogic(0)).getEvaluatedBits() > 500, 30000));
		assertEquals(0, ber.getBitErrorRate());
	}

	/** 1 V at the modulator's input gives its peak deviation of 75 kHz, after Upsample(6) as well. */
	@Test
	void fmTransmitterDeviatesByKmTimesTheTone() throws Exception {
		WiringRun.start(FmTransmitterWithTone.class.getName(), "");
		RecordingSink recording = WiringRun.facade(RecordingSink.class);
		assertTrue(WiringRun.waitFor(() -> recording.signals().size() >= 4000, 20000));
		List<Signal> s = recording.signals();
		double peak = 0, ts = 1 / (6 * 44100.);
		// Past the lowpass's delay; the phase step per sample is 2 pi f Ts.
		for (int i = 2000; i < 4000; i++) {
			Signal a = s.get(i - 1), b = s.get(i);
			double step = Math.atan2(b.im() * a.re() - b.re() * a.im(), b.re() * a.re() + b.im() * a.im());
			peak = Math.max(peak, step / (2 * Math.PI * ts));
		}
		assertEquals(75e3, peak, 2e3);
	}

	/** Starts the wiring in a JVM of its own; null if it passed, else what went wrong. */
	private static String start(String wiring, Path samples) throws IOException, InterruptedException {
		Path home = homes.resolve(wiring);
		Files.createDirectories(home.resolve("dalroTra/samples"));
		Files.copy(samples, home.resolve("dalroTra/samples/samples_0.shortc"));
		Path out = home.resolve("out.txt"), err = home.resolve("err.txt");
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Duser.home=" + home, "-cp", classPath(), WiringStart.class.getName(), wiring)
				.redirectOutput(out.toFile()).redirectError(err.toFile()).start();
		if (!process.waitFor(90, TimeUnit.SECONDS)) {
			process.destroyForcibly().waitFor();
			return "did not finish in 90 s" + tail(out);
		}
		String verdict = Files.readAllLines(out, StandardCharsets.ISO_8859_1).stream()
				.filter(line -> line.startsWith("VERDICT ")).findFirst().orElse("no verdict" + tail(out));
		String thrown = thrown(Files.readAllLines(err, StandardCharsets.ISO_8859_1));
		if (!verdict.startsWith("VERDICT OK ")) return verdict + (thrown.isEmpty() ? "" : "\n" + thrown);
		return thrown.isEmpty() ? null : "threw:\n" + thrown;
	}

	/**
	 * The stack traces on stderr, with their heads. One report is not a throw: the layout's own
	 * report that no layout of its table fits, after which it places the systems one by one.
	 */
	private static String thrown(List<String> lines) {
		List<String> traces = new ArrayList<>();
		for (int i = 1; i < lines.size(); i++) {
			if (lines.get(i).startsWith("\tat ") && !lines.get(i - 1).startsWith("\t")
					&& !lines.get(i - 1).startsWith("de.dalroTra.core.layout.LayoutFailedException: There is no fitting layout"))
				traces.add(lines.get(i - 1) + "\n" + lines.get(i));
		}
		return String.join("\n", traces);
	}

	private static String tail(Path file) throws IOException {
		List<String> lines = Files.readAllLines(file, StandardCharsets.ISO_8859_1);
		return ":\n" + String.join("\n", lines.subList(Math.max(0, lines.size() - 5), lines.size()));
	}

	/** Records 20000 samples of the stand-in's tone, as "Start rx_samples_to_file" would. */
	private static Path recordSamplesFile() throws IOException, InterruptedException {
		Path file = homes.resolve("samples_0.shortc");
		Process recorder = new ProcessBuilder(Paths.get("stubs", "uhd", "rx_samples_to_file.exe").toAbsolutePath().toString(),
				"--file", file.toString(), "--type", "short", "--nsamps", "20000", "--rate", "200000")
				.redirectErrorStream(true).redirectOutput(homes.resolve("recorder.txt").toFile()).start();
		assertTrue(recorder.waitFor(60, TimeUnit.SECONDS) && Files.size(file) == 4 * 20000, "recorded " + file);
		return file;
	}

	private static String classPath() {
		return System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
	}

	/** The concrete subclasses of RunWiring among the compiled classes of wiring/**. */
	private static List<String> concreteWirings() throws Exception {
		Path classes = Paths.get(RunWiring.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names;
		try (Stream<Path> files = Files.walk(classes.resolve("de/dalroTra/wiring"))) {
			names = files.map(file -> classes.relativize(file).toString())
					.filter(name -> name.endsWith(".class") && !name.contains("$"))
					.map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
					.sorted().collect(Collectors.toList());
		}
		List<String> wirings = new ArrayList<>();
		for (String name : names) {
			Class<?> type = Class.forName(name, false, WiringStartTest.class.getClassLoader());
			if (RunWiring.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()))
				wirings.add(name);
		}
		return wirings;
	}
}
