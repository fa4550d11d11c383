/*
 * Turns mouse-wheel steps into xy-meter adjustments while the pointer is over the owning
 * XYMeterWindow. A plain step calls the window's mouseUp or mouseDown, and with Shift held it
 * changes simulation speed with the main window and its properties. The owner is set only when the
 * given window is an XYMeterWindow; otherwise wheel steps do nothing.
 */
package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.core.window.MouseWeelListener;
import de.dalroTra.core.window.SimulationSpeedMouseWheelListener;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.properties.MainPropertyFactory;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.FocusManager;

public class XyMeterMouseWheelListener extends MouseWeelListener {

    XYMeterWindow owner = null;

    public XyMeterMouseWheelListener(Window window, MainWindow mainWindow, MainPropertyFactory mainProperties) {
        super(window, mainWindow, mainProperties);
        if (window instanceof XYMeterWindow) {
            this.owner = (XYMeterWindow) window;
        }
    }

    @Override
    public void mouseWheelUp() {

        FocusManager.getCurrentManager().getActiveWindow();
        if (owner != null && isMouseOverComponent(owner)) {
            if (!Keyboard.isKeyPressed(KeyEvent.VK_SHIFT)) {
                owner.mouseUp();
            } else {
                SimulationSpeedMouseWheelListener.speedUp(mainWindow, mainProperties);
            }
        }
    }

    @Override
    public void mouseWheelDown() {
        FocusManager.getCurrentManager().getActiveWindow();

        if (owner != null && isMouseOverComponent(owner)) {
            if (!Keyboard.isKeyPressed(KeyEvent.VK_SHIFT)) {
                owner.mouseDown();
            } else {
                SimulationSpeedMouseWheelListener.slowDown(mainWindow, mainProperties);
            }
        }
    }

    // checks whether the mouse pointer is inside the component's screen bounds
    private boolean isMouseOverComponent(Component c) {
        Point mousePos = MouseInfo.getPointerInfo().getLocation();
        Rectangle bounds = c.getBounds();
        // getBounds is relative to the parent, so the rectangle is moved to the component's screen
        // position before it is compared with the pointer's screen position.
        bounds.setLocation(c.getLocationOnScreen());
        return bounds.contains(mousePos);
    }
}
