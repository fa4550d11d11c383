package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.copyPaste.Parameters2String;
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
     * Parameters of the setup that are created anew with their defaults at each build after the
     * setup changes were applied (the simulation speed of each main window, the preferences) take
     * their reference now and then get the changes meant for them. Nothing happens before the
     * setup changes were applied at all.
     */
    public static void takeReferenceApplySetupUserChanges(String key) {
        ComponentParametersSets preferencesSetup = AllParametersSets.getSetupInstance().getParametersSets("");
        if (preferencesSetup == null)
            return;
        preferencesSetup.takeReference(key);
        applySetupUserChanges(key);
    }


    /**
     * Parameters the wiring added under this key after the setup changes were applied (setups and
     * settings created while the wiring is built) take their values as reference, so only the
     * user's changes of them count.
     */
    public static void extendReference(String key) {
        ComponentParametersSets preferencesSetup = AllParametersSets.getSetupInstance().getParametersSets("");
        if (preferencesSetup != null)
            preferencesSetup.extendReference(key);
    }


    /**
     * Applies the changes for the parameters under this key of PreferencesSetupParameters (e.g.
     * the settings, which the wiring creates after the setup changes were applied).
     */
    public static void applySetupUserChanges(String key) {
        MeasureAttributeLines.processLines4Setup(Parameters2String.getKey(key));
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
