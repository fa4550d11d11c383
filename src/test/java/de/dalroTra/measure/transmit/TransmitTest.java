package de.dalroTra.measure.transmit;

import JNIuhd.JNIuhd_2;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.complex.ComplexSineGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TransmitTest {

	/** A complex tone of amplitude 1.5 on a wire with a Transmit measure of max amplitude 2, blocks of 100 samples. */
	public static class ToneToTransmit extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source tone = new ComplexSineGenerator().amplitude(1.5).frequency(1e3).samplingTime(1e-5);

		@Override
		public Source connect() {
			connect(tone, new Sink());
			return tone;
		}

		@Override
		public void adjustMeasures() {
			Transmit transmit = new Transmit().nSamps(100).startImmediately();
			transmit.getParameters().getMaxAmplitude().setValue(2);
			tone.getOutWire().set(transmit);
		}

		@Override
		public void label() {
			tone.getOutWire().name("tx");
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** The measure hands the wire's samples in blocks, divided by the max amplitude, through UsrpTransmit to JNIuhd_2 (the stand-in). */
	@Test
	void theTransmitPathHandsTheStandInTheNormalisedSamples() throws Exception {
		long sentBefore = JNIuhd_2.getSamplesSent();
		WiringRun.start(ToneToTransmit.class.getName(), "");
		WiringRun.openMeter(WiringRun.wire("tx"), 0);
		assertTrue(WiringRun.waitFor(() -> JNIuhd_2.getSamplesSent() >= sentBefore + 1000, 20000), "samples sent");

		float[] iq = JNIuhd_2.getLastSent();
		assertEquals(2 * 100, iq.length);
		for (int i = 0; i < iq.length; i += 2) {
			assertEquals(0.75, Math.hypot(iq[i], iq[i + 1]), 1e-6);
		}
	}
}
