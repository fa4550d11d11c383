/*
 * Property window that shows parameters at the READ_ONLY detail level, taking them from the
 * controller's display parameters rather than the base class's source.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.measure.Parameters;

/**
 * Displays properties of a window. The readonly version.
 */
public class ReadOnlyPropertyWindow extends PropertyWindow {
  private static final long serialVersionUID = 5451068947562711200L;

  public ReadOnlyPropertyWindow(String title, MainWindow mainWindow, PropertyController propertyController) {
    super(title, mainWindow);
    propertyWindowLocator = mainWindow.getPropertyWindowLocator();
    this.propertyController = propertyController;
    // Set before init() runs, together with the locator and controller.
    detailLevel = ParameterDetailLevel.READ_ONLY;
    init();
  }

  @Override
  protected Parameters getParameters() {
    return propertyController.getDisplayParameters();
  }
}
