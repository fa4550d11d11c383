/*
 * Runs a four-bit digital source into a Sink named probe that carries a DiagnoseStepInterceptor,
 * captures System.out and checks the printed lines for the bits in their order.
 */
package de.dalroTra.diagnose;

import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertTrue;

class DiagnoseStepInterceptorTest {

	/** Bits into a sink that prints what passes it, as a wiring's author sets it up. */
	public static class DiagnosedBits extends RunWiring {
		private static final long serialVersionUID = 1L;

		@Override
		public Source connect() {
			Source bits = new DigitalSignalGenerator(new int[] { 1, -1, -1, 1 }).samplingTime(1e-5);
			Sink sink = new Sink("probe");
			connect(bits, sink);
			sink.setStepInterceptor(new DiagnoseStepInterceptor());
			return bits;
		}
	}

	@Test
	void interceptorPrintsEachValueWithTheComponentsName() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			WiringRun.start(DiagnosedBits.class.getName(), "");
			// More than 10 pieces after the split means at least 10 occurrences of probe, enough
			// for the four-bit pattern to appear in full.
			assertTrue(WiringRun.waitFor(() -> printed.toString().split("probe").length > 10, 10000));
		} finally {
			// Stopped before System.out is restored, so the probe's output goes into the buffer
			// until the simulation ends and not onto the console.
			WiringRun.stopAll();
			System.setOut(out);
		}
		// A digital source marks every sample as a trigger.
		assertTrue(printed.toString().contains("probe DigitalSignal: \ttrigger1\nprobe DigitalSignal: \ttrigger-1\n"
				+ "probe DigitalSignal: \ttrigger-1\nprobe DigitalSignal: \ttrigger1\n"));
	}
}
