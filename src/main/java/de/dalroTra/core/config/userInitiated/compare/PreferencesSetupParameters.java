/*
 * Holds one shared ParametersSet of setup values, filled by key through addPreferencesSetup;
 * getSimulationSpeed reads the Speed value of the entry whose key normalizes to "simulation".
 */
package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.measure.Parameters;

import java.util.Map;

/**
 * This singleton class contains the setup parameter values from PreferenceParameters.
 * To compare setup changes on startup.
 */
public class PreferencesSetupParameters {

    public static PreferencesSetupParameters INSTANCE = new PreferencesSetupParameters();

    private ParametersSet preferencesSetup = new ParametersSet();


    public void addPreferencesSetup(String key, Parameters parameters){
        preferencesSetup.putParameters(key, parameters);
    }


    public ParametersSet getParameters(){
        return preferencesSetup;
    }


    /**
     * Each stored key is trimmed, lowercased and stripped of blanks before it is compared with the
     * argument as given, so a stored "Simulation " matches "simulation"; with no match the result
     * is null.
     */
    public Parameters getParametersByKey(String key){
        for (Map.Entry<String, Parameters> entry : preferencesSetup.getParametersSet().entrySet()){
            if (getShortKey(entry.getKey()).equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }


    public double getSimulationSpeed(){
        Parameters simulation = getParametersByKey("simulation");
        return simulation.getParameter("Speed").getDoubleValue();
    }


    private String getShortKey(Object objKey) {
        String key = objKey.toString().trim().toLowerCase();
        return key.replaceAll(" ", "");
    }

}
