/*
 * Shows monitor parameters of the running wiring in the main property panel, and keeps that panel
 * refreshed while a property window is open. updateParameters fetches the monitor parameters from
 * the wiring admin, commits them to the display and hands them to the main property. Opening a
 * property window starts a timer thread whose steps call threadStep, which updates the main
 * property; closing the window kills that thread. Open and close notices must come in pairs,
 * because the single thread field holds only the latest timer.
 */
package de.dalroTra.core.window.main.properties.simulationStatus;

import de.dalroTra.core.thread.ThreadStepListener;
import de.dalroTra.core.thread.TimerThread;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.properties.MainProperty;
import de.dalroTra.core.window.main.properties.SubPropertyControllerImpl;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

public class SimulationStatusController extends SubPropertyControllerImpl implements ThreadStepListener {

    private MainWindow mainWindow;
    private MainProperty mainProperty;
    private TimerThread updateTimerThread;

    public SimulationStatusController(MainWindow mainWindow, MainProperty mainProperty) {
        this.mainWindow = mainWindow;
        this.mainProperty = mainProperty;
    }

    @Override
    public void notifyParameterChanged() {
        // parameters cannot be changed by click
    }

    @Override
    public void updateParameters() {
        Parameters parameters = getAndUpdateParameters();
        parameters.commitParameterChanges2Display();
        mainProperty.setParameters(parameters);
    }

    private Parameters getAndUpdateParameters() {
        return mainWindow.getRunWiring().getWiringAdmin().getAndUpdateMonitorParameters();
    }

    @Override
    public void threadStep() {
        mainProperty.update();
    }

    @Override
    public void notifyCreatePropertyWindow(PropertyWindow propertyWindow) {
        createAndStartTimerThread();
    }

    @Override
    public void notifyClosePropertyWindow() {
        mainWindow.getThreadManager().killTimerThread(updateTimerThread);
    }

    private void createAndStartTimerThread() {
        updateTimerThread = mainWindow.getThreadManager().createTimerThread(this, 2.0);
        updateTimerThread.start();
    }

}
