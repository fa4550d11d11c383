package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.launch.setupUserChangesMonitor.SetupUserChangesMonitorCore;

/**
 * Applies the user changes to the parameter sets of the setup.
 */
public class SetupConfigInitializer extends ConfigInitializer {

    static boolean addPreferencesSetupParametersDone = false;


    /**
     * Order matters: the preferences sets are registered before the lines are processed, and the
     * monitor hooks bracket only the application step.
     */
    public static void initAndApplySetupUserChanges(){
        SetupConfigInitializer setupConfigInitializer = new SetupConfigInitializer();
        setupConfigInitializer.addPreferencesSetupParameters2();
        SetupUserChangesMonitorCore.beforeApplySetupUserChanges();
        setupConfigInitializer.applySetupUserChanges2();
        SetupUserChangesMonitorCore.afterApplySetupUserChanges();
    }


    /**
     * Add the fixed 'ParametersSets' for the setup: 'preferences'.
     */
    protected void addPreferencesSetupParameters2(){
        // The static flag keeps the preferences sets from being added to the setup instance twice;
        // destroy() clears it so the next setup run adds them again.
        if(! addPreferencesSetupParametersDone) {
            addPreferencesSetupParametersDone = true;
            // Add the 'PreferenceSetup' parameters.
            AllParametersSets.getSetupInstance().addParameterSets("", PreferencesSetupParameters.INSTANCE.getParameters());
            SetupUserChangesMonitorCore.notifySetupChangeParametersInitialized();
        } else {    // already added once. PreferencesSetupParameters is already a member of AllParametersSets.
            SetupUserChangesMonitorCore.notifySetupChangeParametersNotInitialized();
        }
    }


    /**
     * Apply the user changes to the components of the setup.
     */
    public void applySetupUserChanges2() {
        MeasureAttributeLines.processLines4Setup();
    }


    /**
     * Reset memory.
     */
    public static void destroy() {
        // Flag and setup instance are reset together, so the next run starts with neither.
        addPreferencesSetupParametersDone = false;
        AllParametersSets.resetINSTANCE4SETUP();
    }
}
