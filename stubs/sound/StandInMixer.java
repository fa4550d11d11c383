/*
 * Shares one mixer, INSTANCE, that makes a new PlaybackLine or CaptureLine on each getLine call
 * and keeps lists of the lines now open, which the lines keep current by calling opened as they
 * open and close. Opening or closing the mixer only flips its flag and tells its listeners: it
 * does not open, close or check its lines.
 */
package sound;

import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * Stand-in for the sound card's mixer (see StandInMixerProvider). It hands out any number of
 * output lines (PlaybackLine) and input lines (CaptureLine) for 16-bit signed little-endian PCM,
 * mono or stereo, at any sample rate.
 */
public class StandInMixer extends ListenedLine implements Mixer {

	static final StandInMixer INSTANCE = new StandInMixer();

	private static final Mixer.Info INFO = new Mixer.Info("Stand-in sound card", "dalroTra stubs",
			"Plays to WAV files, records a tone", "1.0") {
	};

	private static final AudioFormat[] FORMATS = {
			new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, 16, 1, 2, AudioSystem.NOT_SPECIFIED, false),
			new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, 16, 2, 4, AudioSystem.NOT_SPECIFIED, false) };

	static final DataLine.Info SOURCE_INFO = new DataLine.Info(SourceDataLine.class, FORMATS, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED);
	static final DataLine.Info TARGET_INFO = new DataLine.Info(TargetDataLine.class, FORMATS, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED);

	private final List<Line> sourceLines = new ArrayList<>();
	private final List<Line> targetLines = new ArrayList<>();
	private boolean open;

	@Override
	public Mixer.Info getMixerInfo() {
		return INFO;
	}

	@Override
	public Line.Info[] getSourceLineInfo() {
		return new Line.Info[] { SOURCE_INFO };
	}

	@Override
	public Line.Info[] getTargetLineInfo() {
		return new Line.Info[] { TARGET_INFO };
	}

	@Override
	public Line.Info[] getSourceLineInfo(Line.Info info) {
		return info.matches(SOURCE_INFO) ? getSourceLineInfo() : new Line.Info[0];
	}

	@Override
	public Line.Info[] getTargetLineInfo(Line.Info info) {
		return info.matches(TARGET_INFO) ? getTargetLineInfo() : new Line.Info[0];
	}

	@Override
	public boolean isLineSupported(Line.Info info) {
		return info.matches(SOURCE_INFO) || info.matches(TARGET_INFO);
	}

	/**
	 * A new line whose default format is the one the request names, else 44100 Hz mono.
	 */
	@Override
	public Line getLine(Line.Info info) {
		AudioFormat format = new AudioFormat(44100, 16, 1, true, false);
		if (info instanceof DataLine.Info && ((DataLine.Info) info).getFormats().length > 0) {
			AudioFormat asked = ((DataLine.Info) info).getFormats()[0];
			if (asked.getSampleRate() != AudioSystem.NOT_SPECIFIED && asked.getChannels() != AudioSystem.NOT_SPECIFIED) {
				format = new AudioFormat(asked.getSampleRate(), 16, asked.getChannels(), true, false);
			}
		}
		if (info.matches(SOURCE_INFO)) {
			return new PlaybackLine(format);
		}
		if (info.matches(TARGET_INFO)) {
			return new CaptureLine(format);
		}
		throw new IllegalArgumentException("Not supported by the stand-in sound card: " + info);
	}

	@Override
	public int getMaxLines(Line.Info info) {
		return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
	}

	@Override
	public synchronized Line[] getSourceLines() {
		return sourceLines.toArray(new Line[0]);
	}

	@Override
	public synchronized Line[] getTargetLines() {
		return targetLines.toArray(new Line[0]);
	}

	/** Called by the lines when they open and close. */
	synchronized void opened(Line line, boolean isOpen) {
		List<Line> lines = line instanceof SourceDataLine ? sourceLines : targetLines;
		if (isOpen) {
			lines.add(line);
		} else {
			lines.remove(line);
		}
	}

	@Override
	public void synchronize(Line[] lines, boolean maintainSync) {
		throw new IllegalArgumentException("The stand-in sound card does not synchronize lines");
	}

	@Override
	public void unsynchronize(Line[] lines) {
		throw new IllegalArgumentException("The stand-in sound card does not synchronize lines");
	}

	@Override
	public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
		return false;
	}

	@Override
	public Line.Info getLineInfo() {
		return new Line.Info(Mixer.class);
	}

	@Override
	public void open() {
		setOpen(true, LineEvent.Type.OPEN);
	}

	@Override
	public void close() {
		setOpen(false, LineEvent.Type.CLOSE);
	}

	private void setOpen(boolean open, LineEvent.Type type) {
		synchronized (this) {
			if (this.open == open) {
				return;
			}
			this.open = open;
		}
		event(type, AudioSystem.NOT_SPECIFIED);
	}

	@Override
	public synchronized boolean isOpen() {
		return open;
	}
}
