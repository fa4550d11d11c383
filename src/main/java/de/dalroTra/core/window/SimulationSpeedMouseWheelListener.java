/*
 * Ties the mouse wheel to simulation speed. Wheel up speeds up the main window's thread manager,
 * and wheel down slows it. After each change the simulation speed property is updated. The static
 * methods run the same two steps for callers that have no listener instance.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.properties.MainPropertyFactory;

public class SimulationSpeedMouseWheelListener extends MouseWeelListener  {

	public SimulationSpeedMouseWheelListener(java.awt.Window window, MainWindow mainWindow, MainPropertyFactory mainProperties) {
	  super(window, mainWindow, mainProperties);
  }

    public void  mouseWheelUp(){
    	speedUp();
    }
    public void  mouseWheelDown(){
    	slowDown();
    }
    
    /**
     * The speed changes on the thread manager first, and update() is called afterwards.
     */
    protected void speedUp() {
      mainWindow.getThreadManager().speedUp();
      mainProperties.getSimulationSpeed().update();
    }

    protected void slowDown() {
      mainWindow.getThreadManager().slowDown();
      mainProperties.getSimulationSpeed().update();
    }

    /**
     * Same steps as the instance methods, for callers that pass the main window and properties
     * directly.
     */
    public static void speedUp(MainWindow mainWindow, MainPropertyFactory mainProperties) {
      mainWindow.getThreadManager().speedUp();
      mainProperties.getSimulationSpeed().update();
    }

    public static void slowDown(MainWindow mainWindow, MainPropertyFactory mainProperties) {
      mainWindow.getThreadManager().slowDown();
      mainProperties.getSimulationSpeed().update();
    }
    
}
