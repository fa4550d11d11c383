package de.dalroTra.system.source.wave.analogSignalGenerator;

import de.dalroTra.RecordingSink;
import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesUrl2Byte_tmp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AudioWaveformTest {

	/** The music clip straight into a sink. */
	public static class MusicToSink extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source music = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC);
		RecordingSink sink = new RecordingSink();

		@Override
		public Source connect() {
			connect(music, sink);
			return music;
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** The source runs at 44.1 kHz, and one second of it carries the clip's power. */
	@Test
	void musicIsNonSilentAtTheAudioRate() throws Exception {
		WiringRun.start(MusicToSink.class.getName(), "");
		assertEquals(1.0 / 44100, WiringRun.facade(AudioSignalGenerator.class).getSamplingTime(), 1e-12);
		RecordingSink sink = WiringRun.facade(RecordingSink.class);
		assertTrue(WiringRun.waitFor(() -> sink.values().size() >= 44100, 20000), "one second of samples");

		double meanSquare = 0;
		for (double value : sink.values().subList(0, 44100)) {
			meanSquare += value * value / 44100;
		}
		assertEquals(AudioWaveform.MUSIC.getReleativePower(), meanSquare, 0.01 * meanSquare);
	}

	/** A stream that gives 2 of the 200 bytes asked for gives a block of those 2 bytes, no zeros after them. */
	@Test
	void aShortReadGivesOnlyTheBytesRead() throws Exception {
		SamplesUrl2Byte_tmp samples = new SamplesUrl2Byte_tmp("http://localhost/samples.shorta") {
			@Override
			public int readBlock(byte[] readBuffer) {
				readBuffer[0] = 1;
				readBuffer[1] = 2;
				return 2;
			}
		};
		assertEquals(2, samples.readBlock(200).remaining());
	}
}
