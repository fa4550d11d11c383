package de.dalroTra.measure.xyMeter.plot;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * Global key state, e.g. whether Ctrl or Shift is held while the mouse wheel turns over an xy
 * meter. A KeyEventDispatcher sees every key event of the application before its components do,
 * and does not consume it.
 */
public class Keyboard {

	private static final Set<Integer> pressedKeys = new HashSet<Integer>();

	static {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			synchronized (pressedKeys) {
				if (e.getID() == KeyEvent.KEY_PRESSED)
					pressedKeys.add(e.getKeyCode());
				else if (e.getID() == KeyEvent.KEY_RELEASED)
					pressedKeys.remove(e.getKeyCode());
			}
			return false;
		});
	}

	/**
	 * Registers the key state listener; it is registered once, when this class is loaded.
	 */
	public static void init() {
	}

	/**
	 * @param keyCode e.g. KeyEvent.VK_CONTROL
	 */
	public static boolean isKeyPressed(int keyCode) {
		synchronized (pressedKeys) {
			return pressedKeys.contains(keyCode);
		}
	}
}
