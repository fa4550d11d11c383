package sound;

import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * What the stand-in mixer and its lines share: they have no controls, and they tell their
 * listeners of each event.
 */
abstract class ListenedLine implements Line {

	private final List<LineListener> listeners = new ArrayList<>();

	@Override
	public Control[] getControls() {
		return new Control[0];
	}

	@Override
	public boolean isControlSupported(Control.Type control) {
		return false;
	}

	@Override
	public Control getControl(Control.Type control) {
		throw new IllegalArgumentException("No controls: " + control);
	}

	@Override
	public synchronized void addLineListener(LineListener listener) {
		listeners.add(listener);
	}

	@Override
	public synchronized void removeLineListener(LineListener listener) {
		listeners.remove(listener);
	}

	/** Tells the listeners, outside the lock, that the event took place at the given frame. */
	protected void event(LineEvent.Type type, long framePosition) {
		List<LineListener> listeners;
		synchronized (this) {
			listeners = new ArrayList<>(this.listeners);
		}
		for (LineListener listener : listeners) {
			listener.update(new LineEvent(this, type, framePosition));
		}
	}
}
