package de.dalroTra.core.window.main.properties;

import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindowFactory;
import de.dalroTra.measure.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * A property of the main window (e.g. Simulation, Preferences): one parameter set shown in one
 * property window, with sub-controllers that add the properties and react to changes.
 */
public class MainProperty implements PropertyController {

    protected final MainWindow mainWindow;
    private final String title;
    protected Parameters parameters;
    private final List<SubPropertyControllerImpl> controllers = new ArrayList<SubPropertyControllerImpl>();
    private PropertyWindowFactory propertyWindowFactory = new PropertyWindowFactory();
    private PropertyWindow propertyWindow;

    public MainProperty(MainWindow mainWindow, String title) {
        this.mainWindow = mainWindow;
        this.title = title;
    }

    /**
     * The parameters report changes applied from outside the window (user-change lines) to this
     * property.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
        parameters.notify(this);
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * The controller adds its properties to the current parameters right away, so setParameters
     * must come first.
     */
    public void addController(SubPropertyControllerImpl controller) {
        controllers.add(controller);
        controller.addProperties(parameters);
    }

    public void setPropertyWindowFactory(PropertyWindowFactory propertyWindowFactory) {
        this.propertyWindowFactory = propertyWindowFactory;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Opens the property window, or brings an open one to the front. Without parameters the
     * controllers are asked for them first.
     */
    public void show() {
        if (propertyWindow != null) {
            propertyWindow.toFront();
            return;
        }
        if (parameters == null)
            updateParameters();
        propertyWindow = propertyWindowFactory.create(title, mainWindow, this);
        for (SubPropertyControllerImpl controller : controllers)
            controller.notifyCreatePropertyWindow(propertyWindow);
    }

    public boolean isShown() {
        return propertyWindow != null;
    }

    /**
     * Pulls the current values through the controllers and refreshes an open window.
     */
    public void update() {
        updateParameters();
        refreshPropertyWindow();
    }

    private void updateParameters() {
        for (SubPropertyControllerImpl controller : controllers)
            controller.updateParameters();
    }

    private void refreshPropertyWindow() {
        PropertyWindow window = propertyWindow;
        if (window != null)
            window.displayUpdatedParameters();
    }

    // PropertyController interface:

    @Override
    public void closePropertyWindow() {
        for (SubPropertyControllerImpl controller : controllers)
            controller.notifyClosePropertyWindow();
        propertyWindow = null;
    }

    /**
     * Validates and commits the display changes (an invalid value rolls them back), lets the
     * changed parameter adjust its dependents, then propagates the change.
     */
    @Override
    public Parameters notifyParameterChanged(DetailLevelParameter changedParameter) {
        try {
            changedParameter.validate();
            parameters.getDisplayParameters().validate();
            parameters.commitDisplayParameterChanges();
        } catch (IllegalParameterValueException e) {
            parameters.rollbackDisplayParameterChanges();
        }
        changedParameter.userChangedThisParameterProcessDependencies(parameters);
        processParameterChanged(changedParameter);
        return parameters;
    }

    /**
     * Also called by Parameters.notify(DetailLevelParameter) after a value was set in the
     * parameters directly.
     */
    @Override
    public void processParameterChanged(DetailLevelParameter changedParameter) {
        parameters.parametersAndEachParameterProcessDependencies();
        for (SubPropertyControllerImpl controller : controllers)
            controller.notifyParameterChanged();
        parameters.commitParameterChanges2Display();
        refreshPropertyWindow();
    }

    @Override
    public Parameters getDisplayParameters() {
        return parameters.getDisplayParameters();
    }

    @Override
    public void resetDisplayParameters() {
        parameters.resetDisplayParameters();
    }

    @Override
    public void commitParameterChanges2Display() {
        parameters.commitParameterChanges2Display();
    }
}
