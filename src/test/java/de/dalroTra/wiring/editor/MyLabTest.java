/*
 * Starts MyLab through WiringRun with a query string, as a user would, then checks the wiring it
 * builds from the "w" script. Each test checks one part: which systems the script creates and the
 * values they get, how a failing line is reported, the window title, and what an oscilloscope on a
 * wire shows once the wiring runs. The @AfterEach method resets shared state after every test.
 */
package de.dalroTra.wiring.editor;

import de.dalroTra.WiringRun;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.system.Sink;
import de.dalroTra.system.siso.fir.Lowpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Dialog;
import java.awt.Frame;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MyLab started as a user would, with the script in the query parameter "w". No signal server is
 * reachable ("h" points to a closed port), so names such as "sink" resolve offline.
 */
class MyLabTest {

	/**
	 * Begins with "&" so it can be appended to other parameters; when it is the only parameter,
	 * substring(1) drops the "&".
	 */
	static final String NO_SERVER = "&h=" + URLEncoder.encode("http://127.0.0.1:9/dalrotra/", StandardCharsets.UTF_8);

	/**
	 * Clears the lines kept in MeasureAttributeLines so that one test's failing line cannot appear
	 * in the next test's results.
	 */
	@AfterEach
	void stop() {
		WiringRun.stopAll();
		MeasureAttributeLines.clear();
	}

	@Test
	void scriptBuildsConnectedRunningWiringAndAFailingLineIsReported() throws Throwable {
		// Three script lines: a chain of three systems, a line no system understands ("foo 3"),
		// and a line for the scope.
		String script = "sine 5kHz 1V - lowpass 2k - sink\nfoo 3\nscope show";
		String errors = WiringRun.errors(() -> WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode(script, StandardCharsets.UTF_8)
				+ "&t=" + URLEncoder.encode("My title", StandardCharsets.UTF_8) + NO_SERVER));
		// The failing line does not stop the start; it is reported and kept, and the checks below
		// still find a running wiring.
		assertTrue(errors.contains("Execution failed - added to MeasureAttributeLines: foo 3"), errors);

		SignalGenerator sine = WiringRun.facade(SignalGenerator.class);
		// "5kHz" reads as 5000 and "1V" as amplitude 1.
		assertEquals(5000, sine.getFrequency().value(), 1e-9);
		assertEquals(1, sine.getAmplitude(), 1e-9);
		// A SystemImpl's getToWC gives its output WireImpl, and the wire's getToWC gives the next
		// system, so two steps move one system along the chain.
		SystemImpl lowpass = sine.getImplementation().getToWC().getToWC();
		assertInstanceOf(Lowpass.class, lowpass.getFacade());
		assertEquals(2000, ((Lowpass) lowpass.getFacade()).getCutoffFrequency(), 1e-9);
		assertInstanceOf(Sink.class, lowpass.getToWC().getToWC().getFacade());

		// The "t" parameter becomes the start of the main window title.
		assertTrue(Arrays.stream(Frame.getFrames())
				.anyMatch(f -> f instanceof MainWindow && f.getTitle().startsWith("My title")));

		// The scope sits on the generator's output, ahead of the lowpass, so its peak should match
		// the 1 V amplitude.
		Oscilloscope scope = (Oscilloscope) WiringRun.openMeter(sine.getImplementation().getToWC(), 0);
		assertTrue(WiringRun.waitFor(() -> WiringRun.beam(scope).length > 100, 10000));
		// orElse(0) only covers an empty beam, and the wait above rules that out.
		double max = Arrays.stream(WiringRun.beam(scope)).map(Math::abs).max().orElse(0);
		assertEquals(1, max, 0.05);
	}

	@Test
	void withoutScriptTheDefaultExampleRuns() {
		// With no "w" parameter, MyLab runs its default example, in which the system after the
		// audio generator is a Sink.
		WiringRun.start(MyLab.class.getName(), NO_SERVER.substring(1));
		AudioSignalGenerator music = WiringRun.facade(AudioSignalGenerator.class);
		assertInstanceOf(Sink.class, music.getImplementation().getToWC().getToWC().getFacade());
	}

	@Test
	void aMistypedMethodIsReportedAndKept() throws Throwable {
		// "cutofFrequency" names no method, so the second line fails and is kept.
		String script = "sine - lowpass - sink\nlowpass cutofFrequency 1k";
		String errors = WiringRun.errors(() -> WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode(script, StandardCharsets.UTF_8) + NO_SERVER));
		assertTrue(errors.contains("Execution failed - added to MeasureAttributeLines: lowpass cutofFrequency 1k"), errors);
	}

	@Test
	void aBareRectMakesARectLowpassAsBeforeRectHighpassCameIn() {
		WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode("sine - rect - sink", StandardCharsets.UTF_8) + NO_SERVER);
		// Comparing the exact class, rather than using assertInstanceOf, rules out any subclass.
		assertEquals(RectLowpass.class, WiringRun.facade(RectLowpass.class).getClass());
	}

	@Test
	void anArrowLayoutKeepsTheNamesOfItsSystems() {
		// ">" links systems just as "-" does, and "lowpass 2k" keeps its argument.
		WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode("sine > lowpass 2k > sink", StandardCharsets.UTF_8) + NO_SERVER);
		assertEquals(2000, WiringRun.facade(Lowpass.class).getCutoffFrequency(), 1e-9);
	}

	@Test
	void aSystemScopeLineReachesTheOpenScopeOnTheSystemsOutput() throws Exception {
		String script = "sine 2kHz 1V - lowpass 5k - sink\nscope time 0.05m 0.5V\nlowpass show scope\nlowpass.scope time/div 0.5m ampl/div 0.7";
		WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode(script, StandardCharsets.UTF_8) + NO_SERVER);
		WireImpl output = WiringRun.facade(Lowpass.class).getImplementation().getToWC();
		// The lowpass's scope parameters belong to its output wire, which "lowpass.scope"
		// addresses.
		Parameters scope = output.getParameters().getParameters(ScopeParameters.class);
		// The last script line takes effect after start returns, so the test waits. On failure,
		// the message gives the value that was found.
		assertTrue(WiringRun.waitFor(() -> "0.7".equals(scope.searchParameter("ampl/div").compressedStringValue()), 5000),
				scope.searchParameter("ampl/div").compressedStringValue());

		// The open scope sweeps at the new time base: 5 ms, 10 periods of the 2 kHz sine.
		Oscilloscope meter = (Oscilloscope) WiringRun.openMeter(output, 0);
		// Ten periods give about 20 sign changes. Requiring 18 leaves room for partial periods at
		// both ends of the sweep.
		assertTrue(WiringRun.waitFor(() -> zeroCrossings(WiringRun.beam(meter)) >= 18, 10000), Arrays.toString(WiringRun.beam(meter)));
	}

	@Test
	void aShowOffLineClosesTheScopeThatTheScriptOpened() throws InterruptedException {
		String script = "sine 5kHz 1V - lowpass 2k - sink\nscope show\nlowpass.scope show Off";
		WiringRun.start(MyLab.class.getName(), "w=" + URLEncoder.encode(script, StandardCharsets.UTF_8) + NO_SERVER);
		// The generator's scope, opened by "scope show", stays open, and the lowpass's scope must
		// not be shown.
		assertTrue(WiringRun.waitFor(() -> isShown("Signal Generator - Oscilloscope") && !isShown("Low-pass - Oscilloscope"), 5000));
	}

	private static boolean isShown(String title) {
		// Dialog.getWindows returns every window, so the stream keeps only visible dialogs whose
		// title matches exactly.
		return Arrays.stream(Dialog.getWindows()).anyMatch(w -> w.isVisible() && w instanceof Dialog d && title.equals(d.getTitle()));
	}

	/**
	 * Counts sign changes between neighbouring samples. A sample of exactly 0 counts as
	 * non-negative. For example, {0.5, -0.2, -0.1, 0.3} gives 2.
	 */
	private static int zeroCrossings(double[] beam) {
		int crossings = 0;
		for (int i = 1; i < beam.length; i++)
			if (beam[i - 1] < 0 != beam[i] < 0) crossings++;
		return crossings;
	}
}
