package sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;

/**
 * Part of the stand-in sound card (see StandInMixerProvider): what its output and input lines
 * share. A line runs on the wall clock: between start and stop it moves sample-rate frames per
 * second through its buffer, half a second long unless open asks for another size.
 */
abstract class StandInLine extends ListenedLine implements DataLine {

	protected AudioFormat format;
	protected int bufferSize;
	private boolean open, running;

	StandInLine(AudioFormat format) {
		this.format = format;
	}

	public void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
		if (!StandInMixer.INSTANCE.isLineSupported(new DataLine.Info(getLineInfo().getLineClass(), format))) {
			throw new IllegalArgumentException("Not supported by the stand-in sound card: " + format);
		}
		synchronized (this) {
			if (open) {
				return;
			}
			this.format = format;
			int frameSize = format.getFrameSize();
			this.bufferSize = bufferSize == AudioSystem.NOT_SPECIFIED
					? frameSize * Math.max(1, (int) (format.getSampleRate() / 2))
					: Math.max(frameSize, bufferSize / frameSize * frameSize);
			opened();
			open = true;
		}
		StandInMixer.INSTANCE.opened(this, true);
		event(LineEvent.Type.OPEN);
	}

	public void open(AudioFormat format) throws LineUnavailableException {
		open(format, AudioSystem.NOT_SPECIFIED);
	}

	@Override
	public void open() throws LineUnavailableException {
		open(format);
	}

	@Override
	public void close() {
		synchronized (this) {
			if (!open) {
				return;
			}
			running = false;
			open = false;
			closed();
			notifyAll();
		}
		StandInMixer.INSTANCE.opened(this, false);
		event(LineEvent.Type.CLOSE);
	}

	/** Sets up what the line needs while it is open, e.g. its file. */
	protected abstract void opened() throws LineUnavailableException;

	protected abstract void closed();

	/** The line's clock starts or stops moving frames. */
	protected abstract void clock(boolean run, long nanos);

	@Override
	public void start() {
		synchronized (this) {
			if (!open || running) {
				return;
			}
			clock(true, System.nanoTime());
			running = true;
			notifyAll();
		}
		event(LineEvent.Type.START);
	}

	@Override
	public void stop() {
		synchronized (this) {
			if (!running) {
				return;
			}
			clock(false, System.nanoTime());
			running = false;
			notifyAll();
		}
		event(LineEvent.Type.STOP);
	}

	@Override
	public synchronized boolean isOpen() {
		return open;
	}

	@Override
	public synchronized boolean isRunning() {
		return running;
	}

	@Override
	public boolean isActive() {
		return isRunning();
	}

	@Override
	public synchronized AudioFormat getFormat() {
		return format;
	}

	@Override
	public synchronized int getBufferSize() {
		return bufferSize;
	}

	@Override
	public int getFramePosition() {
		return (int) getLongFramePosition();
	}

	@Override
	public long getMicrosecondPosition() {
		return (long) (getLongFramePosition() * 1e6 / getFormat().getFrameRate());
	}

	@Override
	public float getLevel() {
		return AudioSystem.NOT_SPECIFIED;
	}

	protected double framesPerNano() {
		return format.getFrameRate() / 1e9;
	}

	/** Waits, holding the line's lock, while the line's clock moves on by about the given time. */
	protected void pause(long nanos) {
		try {
			wait(Math.max(1, Math.min(20, nanos / 1000000)));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void event(LineEvent.Type type) {
		event(type, getLongFramePosition());
	}
}
