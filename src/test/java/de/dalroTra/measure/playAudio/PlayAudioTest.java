package de.dalroTra.measure.playAudio;

import de.dalroTra.RecordingSink;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Path;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayAudioTest {

	/** A 1 kHz sine of 0.5 V at 100 kHz on a wire with a shown audio player of max amplitude 1. */
	public static class SineToPlayer extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source sine = new SignalGenerator().amplitude(0.5).frequency(1e3).samplingTime(1e-5);
		RecordingSink sink = new RecordingSink();

		@Override
		public Source connect() {
			connect(sine, sink);
			return sine;
		}

		@Override
		public void adjustMeasures() {
			sine.getOutWire().set(new AudioPlayer().show());
		}

		@Override
		public void label() {
			sine.getOutWire().name("x");
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
		System.clearProperty("sound.dir");
	}

	/**
	 * The player opens a line of the sound card (the stand-in, which writes the PCM to a WAV file)
	 * below 44.1 kHz and hands it the sine as 16-bit PCM.
	 */
	@Test
	void playerHandsTheLineDownSampled16BitPcm(@TempDir Path dir) throws Exception {
		System.setProperty("sound.dir", dir.toString());
		WiringRun.start(SineToPlayer.class.getName(), "");
		WiringRun.openMeter(WiringRun.wire("x"), 0);
		File[] played = new File[1];
		assertTrue(WiringRun.waitFor(() -> (played[0] = newest(dir)) != null && played[0].length() > 44 + 20000, 20000), "PCM played");

		try (AudioInputStream in = AudioSystem.getAudioInputStream(played[0])) {
			AudioFormat format = in.getFormat();
			assertEquals(AudioFormat.Encoding.PCM_SIGNED, format.getEncoding());
			assertEquals(16, format.getSampleSizeInBits());
			assertEquals(1, format.getChannels());
			float rate = format.getSampleRate();
			assertTrue(rate <= 44100 && Math.abs(1e5 / rate - Math.round(1e5 / rate)) < 1e-3, "down-sampled rate " + rate);

			ByteBuffer pcm = ByteBuffer.wrap(in.readNBytes(20000)).order(ByteOrder.LITTLE_ENDIAN);
			int n = pcm.capacity() / 2, crossings = 0, peak = 0;
			short last = pcm.getShort(0);
			for (int i = 0; i < n; i++) {
				short value = pcm.getShort(2 * i);
				peak = Math.max(peak, Math.abs(value));
				crossings += (last < 0) != (value < 0) ? 1 : 0;
				last = value;
			}
			assertEquals(0.5 * 0x7FFF, peak, 0.01 * 0x7FFF);
			assertEquals(2e3 * n / rate, crossings, 2, "zero crossings of 1 kHz");
		}
	}

	/**
	 * The simulation (1e6 steps/s) could run ahead of the line; the player's writes hold it within
	 * the line's half-second buffer, and every third sample of the wire is played, none dropped.
	 */
	@Test
	void playerKeepsPaceWithTheSimulation(@TempDir Path dir) throws Exception {
		System.setProperty("sound.dir", dir.toString());
		WiringRun.start(SineToPlayer.class.getName(), "");
		RecordingSink sink = WiringRun.facade(RecordingSink.class);
		File[] played = new File[1];
		assertTrue(WiringRun.waitFor(() -> (played[0] = newest(dir)) != null && played[0].length() > 44 + 4 * 33333, 20000), "two seconds played");

		ByteBuffer pcm;
		try (AudioInputStream in = AudioSystem.getAudioInputStream(played[0])) {
			pcm = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		}
		List<Double> wire = sink.values();
		int frames = pcm.capacity() / 2;
		assertTrue(wire.size() - 3 * frames < 0.75 * 1e5, (wire.size() - 3 * frames) / 1e5 + " s ahead of the line");
		for (int k = 0; k < frames && 3 * k < wire.size(); k++)
			assertEquals(wire.get(3 * k) * 0x7FFF, pcm.getShort(2 * k), 1, "frame " + k);
	}

	private static File newest(Path dir) {
		File newest = null;
		for (File file : dir.toFile().listFiles()) {
			if (newest == null || file.lastModified() > newest.lastModified()) newest = file;
		}
		return newest;
	}
}
