package de.dalroTra.core.window.tooltip;

import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Tooltips for AWT components such as the canvases of the wiring: the text appears below the mouse
 * after it rests on the component, and disappears when the mouse leaves or presses. One tooltip is
 * shown at a time.
 */
public class AWTToolTipManager {

	private static final int INITIAL_DELAY = 750; // ms
	private static final Map<Component, ToolTipListener> listeners = new WeakHashMap<Component, ToolTipListener>();
	private static Window tipWindow;

	private AWTToolTipManager() {
	}

	/**
	 * Sets the tooltip text of the component; null or empty removes the tooltip.
	 */
	public static synchronized void setToolTipText(Component component, String text) {
		ToolTipListener old = listeners.remove(component);
		if (old != null) {
			component.removeMouseListener(old);
			component.removeMouseMotionListener(old);
		}
		if (text == null || text.isEmpty())
			return;
		ToolTipListener listener = new ToolTipListener(component, text);
		component.addMouseListener(listener);
		component.addMouseMotionListener(listener);
		listeners.put(component, listener);
	}

	private static synchronized void show(Component component, String text, Point location) {
		hide();
		if (!component.isShowing())
			return;
		Window owner = SwingUtilities.getWindowAncestor(component);
		tipWindow = new Window(owner);
		Label label = new Label(text);
		label.setBackground(new Color(255, 255, 225));
		tipWindow.add(label);
		tipWindow.pack();
		Point screen = component.getLocationOnScreen();
		tipWindow.setLocation(screen.x + location.x, screen.y + location.y + 20);
		tipWindow.setFocusableWindowState(false);
		tipWindow.setVisible(true);
	}

	private static synchronized void hide() {
		if (tipWindow != null) {
			tipWindow.dispose();
			tipWindow = null;
		}
	}

	private static class ToolTipListener extends MouseAdapter {
		private final Component component;
		private final String text;
		private final Timer timer;
		private Point location = new Point();

		ToolTipListener(Component component, String text) {
			this.component = component;
			this.text = text;
			timer = new Timer(INITIAL_DELAY, e -> show(this.component, this.text, location));
			timer.setRepeats(false);
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			location = e.getPoint();
			timer.restart();
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			location = e.getPoint();
			// Moving restarts the delay until the tip is shown.
			if (timer.isRunning())
				timer.restart();
		}

		@Override
		public void mouseExited(MouseEvent e) {
			timer.stop();
			hide();
		}

		@Override
		public void mousePressed(MouseEvent e) {
			timer.stop();
			hide();
		}
	}
}
