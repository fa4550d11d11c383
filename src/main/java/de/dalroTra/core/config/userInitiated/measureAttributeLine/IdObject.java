package de.dalroTra.core.config.userInitiated.measureAttributeLine;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.ChangeParameters;
import de.dalroTra.core.config.userInitiated.compare.ComponentParametersSets;
import de.dalroTra.measure.Parameters;

/**
 * 1. delimited by '.' the first part defines the system, e.g. sine, and the second the measure, e.g. A, e.g. sine.A
 * 2. system config
 */
public class IdObject {
    private String systemId;
    private String measureId;

    /**
     *  Identifies a system type and separates the instances properly.
     *  Is delimited by dot, e.g., sine.A, sine.B etc.
     *  A single token that is no known system is treated as a measure of the system config.
     */
    public IdObject(String systemId_measureID) {
        // "sine.A" gives system "sine", measure "A". A single token "sine" gives system "sine"
        // with measure "" if it is a known system, otherwise system "config" with measure "sine".
        // Parts after the second dot are dropped.
        String[] cmdSystemArray = systemId_measureID.split("\\.");

        if (cmdSystemArray.length == 1) {
            if (AllParametersSets.INSTANCE.isSystem(cmdSystemArray[0])) {
                systemId = cmdSystemArray[0];
                measureId = "";
            } else {
                systemId = "config";
                measureId = cmdSystemArray[0];
            }
        } else {
            systemId = cmdSystemArray[0];
            measureId = cmdSystemArray[1];
        }
    }


    public String getSystemId() {
        return systemId;
    }


    public String getMeasureId() {
        return measureId;
    }


    private ComponentParametersSets getComponentParametersSets() {
        ComponentParametersSets componentParametersSets
                = AllParametersSets.INSTANCE.getParametersSets(getSystemId());
        return componentParametersSets;
    }


    public ChangeParameters getChangeParameters(ComponentParametersSets componentParametersSets) {
        ChangeParameters changeParameters
                = componentParametersSets.getChangeParameters(getMeasureId());
        return changeParameters;
    }


    /**
     * Looks up the system directly by its system id.
     */
    public ChangeParameters getChangeParametersOld() {
        return getChangeParameters(getComponentParametersSets());
    }


    /**
     * This method searches the particular system in allParametersSets.
     */
    public ChangeParameters getChangeParameters() {
        // Only components whose system id matches are tried. One that throws is skipped and the
        // next match is tried; if none fits, this throws.
        for (ComponentParametersSets componentParametersSets : AllParametersSets.INSTANCE.getAllParametersSets()) {
            if (componentParametersSets.getSystemId().equals(getSystemId())) {
                try {
                    return getChangeParameters(componentParametersSets);
                } catch (MeasureAttributeLineException e) {
                    // Skip unknown config.
                }
            }
        }
        throw new MeasureAttributeLineException("No ChangeParameters found for " + this + "!");
    }


    public Parameters getCurrentParameters() {
        return getChangeParameters().getCurrentParameters();
    }


    /**
     * ID systemId.measureId
     */
    @Override
    public String toString() {
        // An empty measure prints as "sine."; splitting drops the trailing empty part, so it
        // parses back to the same id.
        return systemId + "." + measureId;
    }


}
