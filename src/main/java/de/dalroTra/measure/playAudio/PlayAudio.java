/*
 * Turns each signal that passes down-sampling into a 16-bit little-endian sample, gathers them in
 * a block and hands each full block to playWavFile, then shows the seconds played. init must run
 * first: it picks the output rate, which may raise down-sampling, then sizes the buffer. After
 * each block the buffer is rebuilt, which also re-reads the block size. All work happens in
 * meterBulk, and a subclass can change the bytes per signal and how a signal is written.
 */
package de.dalroTra.measure.playAudio;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.DownSampler;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.parameters.parameter.DownSampling;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;

public class PlayAudio extends Meter {

	protected PlayWavFile playWavFile = new PlayWavFile();
	/**
	 * One 16-bit mono sample takes 2 bytes; the stereo subclass sets 4.
	 */
	protected int BYTES_PER_SIGAL = 2;
	protected int SIGNALS_PER_BLOCK = 100;
	protected int signalsinBlock = 0;
	/**
	 * Total signals played; display turns it into seconds.
	 */
	protected int sent;
	private byte[] bytes;
	private ByteBuffer byteBuffer;
	private DownSampler downSampler = new DownSampler();

	public PlayAudio(Measure measure) {
		super(measure);
		init();
		setMeterWindow(new AudioMeterWindow(this));
	}

	@Override
	public void meterBulk(Signal signalSet) {
		try {
			for (Signal parallelSignal : signalSet) {
				for (Signal signal : parallelSignal) {
					// isDownSample decides for each signal whether it is played, using the factor
					// set in setDownsamplingGetSampleRate.
					if (downSampler.isDownSample())
						play(signal);
				}
			}
		} catch (IOException e1) {
			// A failed write is only printed.
			e1.printStackTrace();
		}
	}

	protected void init() {
		playWavFile.init(getAudioFormat());
		createBuffer();
	}

	private void createBuffer() {
		SIGNALS_PER_BLOCK = getParams().getSignalsPerBlock().getValue();
		bytes = new byte[SIGNALS_PER_BLOCK * BYTES_PER_SIGAL];
		byteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
	}

	protected AudioFormat getAudioFormat() {
		return new AudioFormat(setDownsamplingGetSampleRate(), 16, 1, true, false);
	}
	
	/**
	 * Raises down-sampling until the rate is at most 44100 Hz and makes it read-only once raised.
	 * With sampling time 1e-5 s: factor 1 gives 100000 Hz, 2 gives 50000 Hz, 3 gives 33333 Hz, so
	 * it stops at 3.
	 */
	protected float setDownsamplingGetSampleRate()
	{
		float sampleRate = getSampleRate();
		DownSampling downSampling = getParams().getDownSampling();
		while (sampleRate > 44100) {
			downSampling.detailLevel(ParameterDetailLevel.READ_ONLY);
			downSampling.setValue(1+downSampling.getValue());
			sampleRate = getSampleRate();
		}
		downSampler.setDownSample(downSampling.getValue());
		return sampleRate;
	}

	private float getSampleRate() {
		DownSampling downSampling = getParams().getDownSampling();
		return 1/(float)(getParams().getSamplingTime()*downSampling.getValue());
	}
	
	private void play(Signal signal) throws IOException {
		writeSignal(byteBuffer, signal);
		signalsinBlock++;
		// A full block plays exactly SIGNALS_PER_BLOCK × BYTES_PER_SIGAL bytes. sent grows by the
		// old block size before createBuffer, which starts a fresh buffer at position 0 and may
		// pick up a new block size.
		if (signalsinBlock == SIGNALS_PER_BLOCK) {
			playWavFile.play(bytes, SIGNALS_PER_BLOCK * BYTES_PER_SIGAL);
			signalsinBlock = 0;
			sent += SIGNALS_PER_BLOCK;
			display();
			createBuffer();
		}
	}
	
	@Override
	public PlayAudioParameters getParams() {
		return (PlayAudioParameters) super.getParams();
	}
	
	protected void writeSignal(ByteBuffer byteBuffer, Signal signal) {
		// Plays the signed value; a complex signal plays its magnitude.
		short value = getNormalizedShortValue(signal instanceof ComplexSignal ? signal.abs() : signal.analogValue());
		byteBuffer.putShort(value);
	}

	protected short getNormalizedShortValue(double signalValue) {
		double normalizedValue = getNormalizedValue(signalValue);
		// Scales so that max amplitude maps to 32767. Values beyond max amplitude are clipped to
		// the 16-bit range.
		double scaled = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, normalizedValue * DOUBLE2SHORT_FACTOR));
		// The int cast truncates toward zero: with max amplitude 2, a value of 1 gives 0.5 × 32767
		// = 16383.5, so 16383. A value of -2 gives -32767, not -32768.
		return (short) (int) scaled;
	}

	public final static double DOUBLE2SHORT_FACTOR = Short.MAX_VALUE;

	private double getNormalizedValue(double signalValue) {
		return signalValue / getParams().getMaxAmplitude().value();
	}

	/**
	 * Per-signal metering does nothing here; meterBulk handles every signal.
	 */
	@Override
	public void meter(Signal inSignal) {
	}

	@Override
	public void deactivate() {
		// The audio output is closed before the base class deactivates the meter.
		playWavFile.close();
		super.deactivate();
	}

	private void display() {
		AudioMeterWindow udpSinkMeterWindow = getUdpSinkMeterWindow();
		// sent holds the samples played, each block with the size it had. For example, 1000 samples
		// × 1e-5 s × down-sampling 3 gives 0.03 s.
		udpSinkMeterWindow.displayValue(sent * getParams().getSamplingTime() * getParams().getDownSampling().getValue());
	}

	/**
	 * The cast holds because the constructor installs an AudioMeterWindow.
	 */
	private AudioMeterWindow getUdpSinkMeterWindow() {
		AudioMeterWindow udpSinkMeterWindow = (AudioMeterWindow) getMeterWindow();
		return udpSinkMeterWindow;
	}

}
