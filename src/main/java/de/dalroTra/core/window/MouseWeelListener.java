/*
 * Base for mouse wheel handlers that register themselves on a window when constructed. Each wheel
 * event goes to mouseWheelUp when the rotation is negative, meaning the wheel moved away from the
 * user, and to mouseWheelDown otherwise, which includes a rotation of zero.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.properties.MainPropertyFactory;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseWheelEvent;

public abstract class MouseWeelListener extends MouseAdapter  {

	protected java.awt.Window window;
	protected MainWindow mainWindow;
	protected MainPropertyFactory mainProperties;

	public MouseWeelListener(java.awt.Window window, MainWindow mainWindow, MainPropertyFactory mainProperties) {
	  this.window = window;
	  window.addMouseWheelListener(this);
	  this.mainWindow = mainWindow;
	  this.mainProperties = mainProperties;
  }

	public void mouseWheelMoved(MouseWheelEvent e) {
    int notches = e.getWheelRotation();
    if (notches < 0) {
			mouseWheelUp();
    } else {
    	mouseWheelDown();
    }
  }

	/**
	 * Detaches this listener from the window it was registered on; finalize calls it as well.
	 */
	public void close() {
	  window.removeMouseWheelListener(this);
  }
	protected void finalize() throws Throwable {
	  close();
	}
	  
    public abstract void  mouseWheelUp();
    public abstract void  mouseWheelDown();
}
