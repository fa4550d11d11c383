/*
 * Factory that makes the base factory's create method produce read-only property windows.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;

public class ReadOnlyPropertyWindowFactory extends PropertyWindowFactory {
  @Override
  public ReadOnlyPropertyWindow create(String title, MainWindow mainWindow, PropertyController propertyController) {
    return new ReadOnlyPropertyWindow(title, mainWindow, propertyController);
  }
}
