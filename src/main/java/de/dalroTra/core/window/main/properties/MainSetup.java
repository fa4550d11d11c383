package de.dalroTra.core.window.main.properties;

import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.measure.Parameters;

/**
 * Main property for the simulation setup. Changes made in its window stay in the display
 * parameters; they take effect when the setup is committed on restart
 * (commitDisplayParameterChanges).
 */
public class MainSetup extends MainProperty {

    public MainSetup(MainWindow mainWindow, String title) {
        super(mainWindow, title);
    }

    /**
     * Only the dependents of the changed display parameter are adjusted; nothing is committed.
     */
    @Override
    public Parameters notifyParameterChanged(DetailLevelParameter changedParameter) {
        Parameters displayParameters = getDisplayParameters();
        changedParameter.userChangedThisParameterProcessDependencies(displayParameters);
        return displayParameters;
    }
}
