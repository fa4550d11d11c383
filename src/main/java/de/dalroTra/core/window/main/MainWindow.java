/*
 * Top-level AWT frame for one wiring. Its constructor sets up two window locators on opposite
 * sides of the frame, a timer thread manager, the application-wide key listener, the menu bar and
 * a mouse-wheel listener for simulation speed. Closing the frame runs exit and then ends the JVM.
 * exit stops the timer threads, removes every AWT event listener on the toolkit, marks the window
 * inactive, disposes it and interrupts the threads in two passes. The shutdown waits and
 * notifyThreadsFinalized share this frame's monitor, so a call to notifyThreadsFinalized can end
 * those waits early.
 */
package de.dalroTra.core.window.main;

import de.dalroTra.core.config.userInitiated.copyPaste.ParametersSerializer;
import de.dalroTra.core.thread.TimerThreadManager;
import de.dalroTra.core.util.Logger;
import de.dalroTra.core.window.MouseWeelListener;
import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.core.window.main.menu.Menu;
import de.dalroTra.core.window.main.menu.MenuCreator;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.core.window.main.properties.MainProperty;
import de.dalroTra.core.window.main.properties.MainSetup;
import de.dalroTra.core.wiring.WiringStarter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Main window of a wiring with menu bar, key actions and window locators.
 */
public class MainWindow extends Frame {

    private static final long serialVersionUID = -9006216424680814691L;
    private WiringStarter runWiring;
    private TimerThreadManager threadManager;
    private WindowLocator meterLocator;
    private WindowLocator propertyWindowLocator;
    public WindowKeyEventListener keyEventListener;
    /**
     * Stays false until exit runs; isInactive reports it.
     */
    private boolean inactive = false;
    private List<MainProperty> mainProperties = new ArrayList<MainProperty>();
    private MenuCreator menuCreator;
    protected MouseWeelListener mouseWheelListener;

    /**
     * Order matters: the key listener must exist before MenuCreator receives it, and menuCreator
     * must exist before it builds the mouse-wheel listener.
     */
    public MainWindow(WiringStarter runWiring, String wiringName, WindowLocator.Strategy meterWindowLocation) {
        super(wiringName);
        this.runWiring = runWiring;
        meterLocator = new WindowLocator(this, meterWindowLocation);
        // Property windows take the side opposite the meters; for example, meters
        // RIGHT_OF_MAINFRAME puts property windows BELOW_MAINFRAME.
        propertyWindowLocator = new WindowLocator(this, getpropertyWindowLocation(meterWindowLocation));
        // Goes through the override below, so the frame actually becomes 514 by 300.
        setSize(new Dimension(500, 300));
        enableCloseDialog();
        threadManager = new TimerThreadManager();
        keyEventListener = new KeyActionCreator4MainWindow().createKeyEventListener(this);

        menuCreator = new MenuCreator(this, keyEventListener);
        setMenuBar(menuCreator.createMenuBar());

        mouseWheelListener = menuCreator.createSimulationSpeedMouseWheelListener(this);

        setIconImage();
    }

    public void setSize(Dimension d) {
        // Each width passed here grows by 14 pixels and the height is kept, so 500x300 becomes
        // 514x300.
        super.setSize(new Dimension(d.width + 14, d.height));
    }

    private WindowLocator.Strategy getpropertyWindowLocation(WindowLocator.Strategy meterWindowLocation) {
        return WindowLocator.getComplementaryLocation(meterWindowLocation);
    }

    public void addMenuItem(String menuLabel, MenuItemAction menuItemAction) {
        // Add menu item to given menu, if menu exists...
        for(int i=0; i<getMenuBar().getMenuCount(); i++) {
            // Labels match case-insensitively; every matching menu gets the item, and with no
            // match nothing is added.
            if (menuLabel.equalsIgnoreCase(getMenuBar().getMenu(i).getLabel())) {
                Menu menu = new Menu(getMenuBar().getMenu(i), keyEventListener);
                menu.add(menuItemAction);
            }
        }
    }

    public MainProperty createMainProperty(String title) {
        MainProperty property = new MainProperty(this, title);
        mainProperties.add(property);
        return property;
    }

    public MainSetup createMainSetup(String title) {
        MainSetup property = new MainSetup(this, title);
        mainProperties.add(property);
        return property;
    }

    private void setIconImage() {
        Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/logos/dalroTra16.png"));
        setIconImage(image);
    }

    public boolean isFocusable() {
        return true;
    }

    /**
     * Adds a margin of 12 pixels on each side to the frame insets.
     **/
    public Insets getInsets() {
        Insets in = super.getInsets();
        // For example, native insets of 30 at the top and 4 on the other sides become 42 at the
        // top and 16 on the other sides.
        return new Insets(in.top + 12, in.left + 12, in.bottom + 12, in.right + 12);
    }

    public TimerThreadManager getThreadManager() {
        return threadManager;
    }

    public WiringStarter getRunWiring() {
        return runWiring;
    }

    public Point getMeterLocation(Dimension size) {
        // Each call advances the meter locator's grid, so call it once per new meter window.
        return meterLocator.getLocation(size);
    }

    public WindowLocator getPropertyWindowLocator() {
        return propertyWindowLocator;
    }

    public void enableCloseDialog() {
        this.addWindowListener( // close button
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // exit runs first so the threads stop and the listeners are removed before
                        // the JVM ends.
                        exit();
                        trySystemExit();
                    }
                }
        );
    }

    public void exit() {
        stopAllThreads();
        // This removes all AWT event listeners on the default toolkit, not only this window's,
        // which is why exit belongs to closing.
        keyEventListener.removeAllAWTEventListeners();
        inactive = true;
        dispose();
        // Runs after dispose, so the frame is already gone while the threads are interrupted.
        interruptAllThreadsCloseResources();
    }

    /**
     * This Window
     *  - had been exited,
     *  - will be inactive
     */
    public boolean isInactive() {
        return inactive;
    }

    /**
     * Tell all timer threads to stop looping.
     */
    public synchronized void stopAllThreads() {
        getThreadManager().stop(this);
        try {
            // Waits up to 200 ms and releases this frame's monitor, so notifyThreadsFinalized can
            // run and wake it early.
            wait(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }



    /**
     * Interrupts all timer threads and closes their resources, waits for
     * them to end and logs the thread diagnosis.
     */
    public synchronized void interruptAllThreadsCloseResources() {
        getThreadManager().interruptAllThreadsCloseResources();
        try {
            wait(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Repeats the interrupt after the first 200 ms wait; with the 1 s wait below, this method
        // can block up to 1.4 s before it logs the diagnosis.
        getThreadManager().interruptAllThreadsCloseResources(); // second round
        try {
            wait(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            wait(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger.info(getThreadManager().diagnose());
    }

    /**
     * Forces the JVM to exit; failures are ignored.
     */
    private void trySystemExit() {
        try {
            // If a security manager denies the exit, the SecurityException is swallowed and the
            // process keeps running with the window disposed.
            System.exit(0);
        } catch (Exception ex) {
        }
    }

    /**
     * Wakes up threads waiting on this window and logs the regular stop.
     */
    public synchronized void notifyThreadsFinalized() {
        // Wakes the threads blocked in wait on this frame, such as the shutdown waits above.
        notify();
        notifyAll();
        Logger.info("Stopped regulary.\n*******************************");
    }

    public void copy() {
    }

    public void paste() {
        // Pasting goes to the static ParametersSerializer.pasteAll, and nothing from this window
        // is passed to it.
        ParametersSerializer.pasteAll();
    }

    public void save() {
    }

    public MouseWeelListener createSimulationSpeedMouseWheelListener(Window window) {
        // Uses the same factory as the constructor, here for a window the caller supplies.
        return menuCreator.createSimulationSpeedMouseWheelListener(window);
    }

    public MenuCreator getMenuCreator() {
        return menuCreator;
    }
}
