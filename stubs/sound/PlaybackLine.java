package sound;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * Output line of the stand-in sound card (see StandInMixerProvider): instead of a loudspeaker it
 * writes the PCM it is given to a WAV file, played-N.wav (N counts the output lines opened in this
 * run, from 1) in the directory named by the system property sound.dir, by default
 * &lt;java.io.tmpdir&gt;/dalroTra-sound. The file holds the line's format and is complete after each
 * write; it keeps the first minute. Like a sound card, write blocks while the buffer is full, so
 * the data leaves at the real rate.
 */
class PlaybackLine extends StandInLine implements SourceDataLine {

	private static final AtomicInteger LINES = new AtomicInteger();
	private static final int MAX_SECONDS = 60;

	private RandomAccessFile file;
	private long framesWritten;
	/** Data not yet played, in nanoseconds of play time, at the time clockNanos. */
	private long queuedNanos, clockNanos;

	PlaybackLine(AudioFormat format) {
		super(format);
	}

	@Override
	public Line.Info getLineInfo() {
		return StandInMixer.SOURCE_INFO;
	}

	@Override
	protected void opened() throws LineUnavailableException {
		File dir = new File(System.getProperty("sound.dir", System.getProperty("java.io.tmpdir") + File.separator + "dalroTra-sound"));
		File wav = new File(dir, "played-" + LINES.incrementAndGet() + ".wav");
		try {
			dir.mkdirs();
			file = new RandomAccessFile(wav, "rw");
			file.setLength(0);
			file.write(header(0));
		} catch (IOException e) {
			throw (LineUnavailableException) new LineUnavailableException("Cannot write " + wav).initCause(e);
		}
		framesWritten = 0;
		queuedNanos = 0;
		System.out.println("Stand-in sound card plays " + format + " to " + wav);
	}

	@Override
	protected void closed() {
		try {
			file.close();
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/** The 44-byte header of a 16-bit PCM WAV file with the given number of data bytes. */
	private byte[] header(int dataBytes) {
		int channels = format.getChannels();
		int rate = Math.round(format.getSampleRate());
		return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
				.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVE".getBytes())
				.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
				.putInt(rate).putInt(rate * 2 * channels).putShort((short) (2 * channels)).putShort((short) 16)
				.put("data".getBytes()).putInt(dataBytes).array();
	}

	private long queued(long now) {
		return isRunning() ? Math.max(0, queuedNanos - (now - clockNanos)) : queuedNanos;
	}

	@Override
	protected void clock(boolean run, long nanos) {
		queuedNanos = queued(nanos);
		clockNanos = nanos;
	}

	@Override
	public synchronized int write(byte[] data, int offset, int length) {
		int frameSize = format.getFrameSize();
		if (length % frameSize != 0) {
			throw new IllegalArgumentException("Not a whole number of frames: " + length + " bytes");
		}
		if (!isOpen()) {
			return 0;
		}
		try {
			long dataBytes = file.length() - 44;
			int keep = (int) Math.min(length, Math.max(0, (long) MAX_SECONDS * Math.round(format.getSampleRate()) * frameSize - dataBytes));
			if (keep > 0) {
				file.seek(44 + dataBytes);
				file.write(data, offset, keep);
				file.seek(0);
				file.write(header((int) (dataBytes + keep)));
			}
		} catch (IOException e) {
			System.err.println("Stand-in sound card: " + e);
		}
		long now = System.nanoTime();
		queuedNanos = queued(now) + (long) (length / frameSize / framesPerNano());
		clockNanos = now;
		framesWritten += length / frameSize;
		long bufferNanos = (long) (bufferSize / frameSize / framesPerNano());
		while (isOpen() && queued(now) > bufferNanos) {
			pause(queued(now) - bufferNanos);
			now = System.nanoTime();
		}
		return length;
	}

	@Override
	public synchronized int available() {
		return bufferSize - Math.min(bufferSize, (int) (queued(System.nanoTime()) * framesPerNano()) * format.getFrameSize());
	}

	@Override
	public synchronized long getLongFramePosition() {
		return framesWritten - (long) (queued(System.nanoTime()) * framesPerNano());
	}

	@Override
	public synchronized void drain() {
		while (isRunning() && queued(System.nanoTime()) > 0) {
			pause(queued(System.nanoTime()));
		}
	}

	@Override
	public synchronized void flush() {
		long now = System.nanoTime();
		framesWritten -= (long) (queued(now) * framesPerNano());
		queuedNanos = 0;
		clockNanos = now;
	}

	@Override
	public boolean isActive() {
		return isRunning() && available() < bufferSize;
	}
}
