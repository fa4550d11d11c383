package signalServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.wiring.analogModulation.challenge.demod.AnalogDemodWaveform;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in signal server (see SignalServer): makes the recorded signals it offers and
 * writes them on start below its folder, as raw little-endian 16-bit samples the way
 * signal/byte2Signal reads them: ".shorta" one short per sample, ".shortc" an I and a Q short per
 * sample, full scale 32767 = 1.0. All run at 44100 Hz. The PAPR given for each is full-scale power
 * divided by mean power (the program takes 1 / PAPR as relative power).
 */
class SignalFiles {

	static final double RATE = 44100;

	/** The three recordings of AnalogDemodWaveform, below the root of https://signals.example/. */
	static final String ANALOG_DEMOD = "signal/analog-demod-challenge/analogdemod-signal-";

	private static final double[] MELODY = { 262, 294, 330, 349, 392, 440, 494, 523 };
	private static final double[] BASS = { 131, 131, 175, 175, 196, 196, 131, 131 };
	private static final double[] TUNE = { 392, 330, 330, 349, 294, 294, 262, 330 };

	private SignalFiles() {
	}

	/**
	 * @return the descriptions, with urls relative to the base URL (= paths below folder)
	 */
	static List<SignalFromServer> write(Path folder) throws IOException {
		List<SignalFromServer> signals = new ArrayList<>();
		double[][] melody = normalize(melody(MELODY, 0.25), 1);
		signals.add(write(folder, "melody", "signal/melody.shorta", melody[0], null));
		signals.add(write(folder, "chirp", "signal/chirp.shorta", chirp(100, 5000, 1), null));

		SignalFromServer music = SignalFromServer.SHORTC_DEFAULT;
		double[][] stereo = normalize(new double[][] { melody[0], melody(BASS, 0.25)[0] }, 1);
		signals.add(write(folder, music.getName(), music.getUrl(), stereo[0], stereo[1]));

		// FM at 0 Hz with 2 kHz deviation, AM at 8 kHz, upper sideband at 5 kHz.
		double power = AnalogDemodWaveform.ANALOG_DEMOD_1.getReleativePower();
		double[][] tune = melody(TUNE, 0.3);
		double[][] fm = new double[2][tune[0].length];
		double[][] am = new double[2][fm[0].length];
		double[][] ssb = new double[2][fm[0].length];
		double phase = 0, max = peak(tune);
		for (int n = 0; n < fm[0].length; n++) {
			phase += 2 * Math.PI * 2000 * tune[0][n] / max / RATE;
			set(fm, n, 1, 0, phase);
			set(am, n, 1 + 0.5 * tune[0][n] / max, 0, 2 * Math.PI * 8000 * n / RATE);
			set(ssb, n, tune[0][n], tune[1][n], 2 * Math.PI * 5000 * n / RATE);
		}
		double[][][] demod = { fm, am, ssb };
		for (int i = 0; i < 3; i++) {
			double[][] s = normalize(demod[i], Math.sqrt(power / meanPower(normalize(demod[i], 1))));
			signals.add(write(folder, "analogdemod-signal-" + (i + 1), ANALOG_DEMOD + (i + 1) + ".shortc", s[0], s[1]));
		}
		return signals;
	}

	/** (re + j im) e^(j phase) into sample n. */
	private static void set(double[][] s, int n, double re, double im, double phase) {
		s[0][n] = re * Math.cos(phase) - im * Math.sin(phase);
		s[1][n] = re * Math.sin(phase) + im * Math.cos(phase);
	}

	/**
	 * Notes with two overtones and a plucked envelope, as analytic signal: [0] the tune, [1] its
	 * Hilbert transform.
	 */
	private static double[][] melody(double[] notes, double seconds) {
		int perNote = (int) (seconds * RATE);
		double[][] s = new double[2][notes.length * perNote];
		for (int i = 0; i < s[0].length; i++) {
			double t = (i % perNote) / RATE;
			double envelope = Math.min(1, t / 0.01) * Math.exp(-4 * t) * Math.min(1, (seconds - t) / 0.01);
			for (int k = 1; k <= 3; k++) {
				double phase = 2 * Math.PI * k * notes[i / perNote] * t;
				s[0][i] += envelope * Math.cos(phase) / k;
				s[1][i] += envelope * Math.sin(phase) / k;
			}
		}
		return s;
	}

	private static double[] chirp(double from, double to, double seconds) {
		double[] s = new double[(int) (seconds * RATE)];
		for (int i = 0; i < s.length; i++) {
			double t = i / RATE;
			s[i] = Math.sin(2 * Math.PI * (from + (to - from) * t / seconds / 2) * t);
		}
		return s;
	}

	/** Scales all channels together to the given peak (of the magnitude for two channels). */
	private static double[][] normalize(double[][] s, double peak) {
		double factor = peak / peak(s);
		double[][] out = new double[s.length][];
		for (int c = 0; c < s.length; c++) {
			out[c] = s[c].clone();
			for (int n = 0; n < out[c].length; n++)
				out[c][n] *= factor;
		}
		return out;
	}

	private static double peak(double[][] s) {
		double max = 0;
		for (int n = 0; n < s[0].length; n++)
			max = Math.max(max, power(s, n));
		return Math.sqrt(max);
	}

	private static double meanPower(double[][] s) {
		double sum = 0;
		for (int n = 0; n < s[0].length; n++)
			sum += power(s, n);
		return sum / s[0].length;
	}

	private static double power(double[][] s, int n) {
		double p = 0;
		for (double[] channel : s)
			p += channel[n] * channel[n];
		return p;
	}

	/**
	 * Writes re (and im for complex signals) as shorts and describes the file as it reads back.
	 */
	private static SignalFromServer write(Path folder, String name, String url, double[] re, double[] im)
			throws IOException {
		double[][] s = im == null ? new double[][] { re } : new double[][] { re, im };
		ByteBuffer bytes = ByteBuffer.allocate(2 * s.length * re.length).order(ByteOrder.LITTLE_ENDIAN);
		double[][] read = new double[s.length][re.length];
		for (int n = 0; n < re.length; n++) {
			for (int c = 0; c < s.length; c++) {
				short sample = (short) Math.round(Math.max(-1, Math.min(1, s[c][n])) * Short.MAX_VALUE);
				bytes.putShort(sample);
				read[c][n] = sample / (double) Short.MAX_VALUE;
			}
		}
		Path file = folder.resolve(url);
		Files.createDirectories(file.getParent());
		Files.write(file, bytes.array());
		return new SignalFromServer(name, url, im == null ? "shorta" : "shortc", RATE, 1 / meanPower(read));
	}
}
