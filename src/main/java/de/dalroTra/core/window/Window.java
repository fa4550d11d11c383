/*
 * Base dialog for the application's windows. It builds a key listener whose actions call the empty
 * hooks at the end, routes the window close button to closeWindow, and, when it has an owner, gets
 * a mouse wheel listener from that owner. Resize events always repaint but call
 * notifyWindowResized only when the size really changed. Closing hides the window, calls
 * notifyWindowClosing, then disposes it.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.main.MainWindow;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Window extends Dialog implements ComponentListener {
	
    private static final long serialVersionUID = -9006216424680814691L;
    /**
     * This field initializer runs before the constructor body, so the key actions are bound to
     * this window before the close and component listeners are added.
     */
    public WindowKeyEventListener keyEventListener = new KeyActionCreator().createKeyEventListener(this);
    protected MouseWeelListener mouseWheelListener;
	
	public Window(MainWindow owner, String title) {
        super(owner, title);
        enableCloseDialog();
        addComponentListener(this);
        if (owner!=null) {
        	// With a null owner no wheel listener is created and mouseWheelListener stays null.
        	mouseWheelListener = owner.createSimulationSpeedMouseWheelListener(this);
        }
    }
	
	/**
	 * Client width: the full width minus the left and right insets, returned as a float.
	 */
	public float getXSize() {
		return this.getSize().width-(this.getInsets().left + this.getInsets().right);
	}
	
	public void setSize(Dimension d) {
		// Only this Dimension overload adds 14 pixels of width and leaves the height unchanged, so
		// asking for 400x300 sets 414x300.
		super.setSize(new Dimension(d.width + 14, d.height));  // widened by 14 pixels
	}
	
    public void enableCloseDialog() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
              closeWindow();
            }
        });
    }
    
    public void closeWindow() {
       setVisible(false);	
       // The window is hidden first, then the subclass hook runs, and dispose comes last.
       notifyWindowClosing();
       dispose();
    }

	protected void notifyWindowClosing() {
		// For subclasses to override
	}

    // Moves the graphics origin past the window insets
    protected Graphics2D initGraphics2(Graphics pG) {
        Graphics2D g = (Graphics2D) pG;
        // After the shift, drawing at (0,0) lands just inside the top and left insets, so
        // subclasses can paint in client coordinates.
        g.translate(getUpperLeft().width, getUpperLeft().height);

        return g;
    }

	private Dimension getUpperLeft(){
		return new Dimension(getInsets().left, getInsets().top);
	}
	

	public void componentHidden(ComponentEvent e) {
	}
	public void componentMoved(ComponentEvent e) {
	}

    /**
     * Starts at 0x0, so the first resize to a real size counts as a change.
     */
    private LastSize lastSize = new LastSize();

    public void componentResized(ComponentEvent e) {
        repaint();
        // hasChanged also stores the new size, so the hook fires once per distinct size even
        // though repaint runs on every resize event.
        if(lastSize.hasChanged(getSize()))
            notifyWindowResized();
    }

	protected void notifyWindowResized() {
		// For subclasses to override
	}
    
	public void componentShown(ComponentEvent e) {
	}
	
    // Key action hooks; subclasses override as needed.
    public void showMoreDetails() {}
    public void showAllDetails() {}
    public void copy() {}
    public void paste() {}
    public void save() {}
 
}
