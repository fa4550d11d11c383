package de.dalroTra.window.main.menu;

import de.dalroTra.core.window.main.MainWindow;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * Class adds FocusListener wiring to the Main-Window which listens to focus "request"
 * events and triggers MultiAppletMenuCreator if such a focus events appears.
 *
 */
public class MainWindowFocusListener implements WindowFocusListener {

    MultiAppletMenuCreator multiAppletMenuCreator;

    /**
     * Registers itself on the window. Each instance adds another listener, so building two
     * forwards every focus gain twice.
     */
    public MainWindowFocusListener(MainWindow mainWindow, MultiAppletMenuCreator multiAppletMenuCreator) {
        // Wiring: Listen to focus events of the main window
        mainWindow.addWindowFocusListener(this);
        this.multiAppletMenuCreator = multiAppletMenuCreator;
    }

    @Override
    public void windowGainedFocus(WindowEvent e) {
        // Send the requested focus event "forwards" to MultiAppletMenuCreator.
        multiAppletMenuCreator.windowGainedFocusPasteWiring();
    }

    /**
     * Losing focus needs no action.
     */
    @Override
    public void windowLostFocus(WindowEvent e) {}
}
