/*
 * Tests the program's fetching of signals from a SignalServer that a fresh temporary folder backs
 * in each test. Each wiring is started with h= set to the server's base URL. The first test does
 * the browser's part by requesting the search page under the generator's search id, extracting the
 * select link and requesting it. Only after that does it switch the generator to the selected
 * server samples. Both tests pass once an oscilloscope beam holds nonzero values that are whole
 * 16-bit samples.
 */
package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.WiringRun;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteShort;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.wiring.editor.MyLab;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import signalServer.SignalServer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignalFromServerTest {

	@TempDir
	Path folder;
	SignalServer server;

	@BeforeEach
	void start() throws Exception {
		server = new SignalServer(0, folder);
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
		// Stopping the wirings before the server keeps them from fetching from a closed server.
		server.stop();
	}

	/** Select on the search page under the generator's uuid, fetch: the scope shows the 16-bit samples. */
	@Test
	void fetchedSignalIsPlayedByTheGenerator() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "h=" + server.getBaseUrl());
		SignalGenerator generator = WiringRun.facade(SignalGenerator.class);
		Oscilloscope scope = (Oscilloscope) WiringRun.openMeter(WiringRun.wire("x"), 0);
		// The search id in the next URL is read from the generator after this waveform is chosen.
		choose(generator, Waveform.SAMPLES_SERVER_SELECT);
		// What the browser does: the search page the program opens, then the link of the melody.
		String page = get(server.getBaseUrl() + "content/search/search.jsp?q=mel&s=signal&format=shorta&uuid="
				+ generator.getSignalFromServerSearchId());
		// Captures the href value from select.jsp up to its closing quote; the page escapes & as
		// &amp;, which is undone before the request.
		Matcher link = Pattern.compile("href=\"(select\\.jsp[^\"]*)\"").matcher(page);
		assertTrue(link.find(), page);
		get(server.getBaseUrl() + "content/search/" + link.group(1).replace("&amp;", "&"));

		choose(generator, Waveform.SELECTED_SAMPLES_FROM_SERVER);
		// The generator's text names the chosen signal, showing the selection reached it before
		// any sample is checked.
		assertTrue(generator.toString().contains("Signalform melody"), generator.toString());
		assertTrue(WiringRun.waitFor(() -> isShortSamples(WiringRun.beam(scope)), 10000));
	}

	/** A signal's name in the editor's script: a source that plays the server's samples at their rate. */
	@Test
	void editorMakesASourceOfASignalsName() throws Exception {
		WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode("chirp - sink", StandardCharsets.UTF_8)
				+ "&h=" + server.getBaseUrl());
		SignalGenerator chirp = WiringRun.facade(SignalGenerator.class);
		// The source takes 44.1 kHz as its sampling rate rather than a default.
		assertEquals(1 / 44100.0, chirp.getImplementation().getSamplingTime(), 1e-12);
		Oscilloscope scope = (Oscilloscope) WiringRun.openMeter(chirp.getImplementation().getToWC(), 0);
		assertTrue(WiringRun.waitFor(() -> isShortSamples(WiringRun.beam(scope)), 10000));
	}

	/** As the waveform select list does. */
	private static void choose(SignalGenerator generator, Waveform waveform) {
		generator.waveform(waveform);
		generator.userSelectedNewWaveForm();
	}

	/** Not all zero, and every value is a 16-bit sample (amplitude 1). */
	private static boolean isShortSamples(double[] beam) {
		// A beam value counts as a sample only if scaling it by double2ShortFactor lands within
		// 1e-6 of an integer. A scaled value of k + 0.5 fails at once.
		double max = 0;
		for (double value : beam) {
			double sample = value * ComplexSignal2ByteShort.double2ShortFactor;
			if (Math.abs(sample - Math.rint(sample)) > 1e-6)
				return false;
			max = Math.max(max, Math.abs(value));
		}
		// An empty or near-silent beam keeps max at or below 0.01 and fails, so a scope showing
		// only zeros does not pass.
		return max > 0.01;
	}

	private static String get(String url) throws Exception {
		// The whole response is read as UTF-8, and try-with-resources closes the stream even when
		// reading throws.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
