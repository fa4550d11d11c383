package sound;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.Line;
import javax.sound.sampled.TargetDataLine;

/**
 * Input line of the stand-in sound card (see StandInMixerProvider): instead of a microphone it
 * records a 440 Hz tone at half full scale (stereo: 440 Hz left, 660 Hz right). Like a sound card it
 * captures sample-rate frames per second while it runs; read blocks until the frames asked for are
 * there, and frames not read within the buffer's length are lost.
 */
class CaptureLine extends StandInLine implements TargetDataLine {

	static final double[] TONE_HZ = { 440, 660 };
	static final double AMPLITUDE = 0.5;

	/** Frames captured before the last start, and the time of that start. */
	private long framesBeforeStart, startNanos;
	private long framesRead;

	CaptureLine(AudioFormat format) {
		super(format);
	}

	@Override
	public Line.Info getLineInfo() {
		return StandInMixer.TARGET_INFO;
	}

	@Override
	protected void opened() {
		framesBeforeStart = 0;
		framesRead = 0;
	}

	@Override
	protected void closed() {
	}

	private long captured(long now) {
		return framesBeforeStart + (isRunning() ? (long) ((now - startNanos) * framesPerNano()) : 0);
	}

	@Override
	protected void clock(boolean run, long nanos) {
		framesBeforeStart = captured(nanos);
		startNanos = nanos;
	}

	@Override
	public synchronized int read(byte[] data, int offset, int length) {
		int frameSize = format.getFrameSize();
		if (length % frameSize != 0) {
			throw new IllegalArgumentException("Not a whole number of frames: " + length + " bytes");
		}
		int frames = length / frameSize;
		long bufferFrames = bufferSize / frameSize;
		int done = 0;
		ByteBuffer out = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN);
		while (isRunning() && done < frames) {
			long captured = captured(System.nanoTime());
			framesRead = Math.max(framesRead, captured - bufferFrames);
			for (; framesRead < captured && done < frames; framesRead++, done++) {
				for (int channel = 0; channel < format.getChannels(); channel++) {
					double t = framesRead / format.getFrameRate();
					out.putShort((short) Math.round(Short.MAX_VALUE * AMPLITUDE * Math.sin(2 * Math.PI * TONE_HZ[channel] * t)));
				}
			}
			if (done < frames) {
				pause((long) ((frames - done) / framesPerNano()));
			}
		}
		return done * frameSize;
	}

	@Override
	public synchronized int available() {
		return (int) Math.min(bufferSize, (captured(System.nanoTime()) - framesRead) * format.getFrameSize());
	}

	@Override
	public synchronized long getLongFramePosition() {
		return captured(System.nanoTime());
	}

	/** Nothing to wait for: frames are captured when they are read. */
	@Override
	public void drain() {
	}

	@Override
	public synchronized void flush() {
		framesRead = captured(System.nanoTime());
	}
}
