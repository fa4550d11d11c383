/*
 * Counts the parameters of a Parameters object at a detail level, to decide whether a property
 * window has more to show and how many rows it shows now. hasMoreDetails is true when any of three
 * kinds grows. Value parameters are compared against the READ_ONLY level, while select and action
 * keys are compared against the next level only.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.Parameters;

public class PropertyWindowUtils {

    protected static boolean hasMoreDetails(Parameters parameters, ParameterDetailLevel detailLevel) {
        if (hasMoreParameterDetails(parameters, detailLevel)
                || hasMoreSelectParameterDetails(parameters, detailLevel)
                || hasMoreActionParameterDetails(parameters, detailLevel)) {
            return true;
        }
        return false;
    }

    private static boolean hasMoreParameterDetails(Parameters parameters, ParameterDetailLevel detailLevel) {
        int currentParaSize = parameters.getVisibleChangeableAndReadOnlyParametersSize(detailLevel);
        // Value parameters are compared with READ_ONLY, so detail further up still counts even
        // when the very next level adds none.
        int moreDetailsParaSize = parameters.getVisibleChangeableAndReadOnlyParametersSize(ParameterDetailLevel.READ_ONLY);
        if (moreDetailsParaSize > currentParaSize) {
            return true;
        }
        return false;
    }

    private static boolean hasMoreSelectParameterDetails(Parameters parameters, ParameterDetailLevel detailLevel) {
        int currentParaSize = parameters.selectParameterKeys(detailLevel).size();
        int moreDetailsParaSize = parameters.selectParameterKeys(detailLevel.incrementDetailLevel()).size();
        if (moreDetailsParaSize > currentParaSize) {
            return true;
        }
        return false;
    }

    private static boolean hasMoreActionParameterDetails(Parameters parameters, ParameterDetailLevel detailLevel) {
        int currentParaSize = parameters.actionParameterKeys(detailLevel).size();
        int moreDetailsParaSize = parameters.actionParameterKeys(detailLevel.incrementDetailLevel()).size();
        if (moreDetailsParaSize > currentParaSize) {
            return true;
        }
        return false;
    }

    protected static int getVisibleParametersSize(Parameters parameters, ParameterDetailLevel detailLevel) {
        // Action parameters are not counted, so PropertyWindow's level search skips a level that
        // only adds actions.
        return parameters.getVisibleChangeableAndReadOnlyParametersSize(detailLevel)
                + parameters.selectParameterKeys(detailLevel).size();
    }

}
