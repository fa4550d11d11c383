package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.SelectParameter;

/**
 * update parameters in ParameterWindow
 */
public class ParametersUpdater {

    private ParametersUpdater() {
    }

    public static void updateParameterFromScrollbar(Parameter changedParameter, int scrollValue) {
        // The parameter maps the scrollbar's int position to its value. Scrollbar and choice input
        // use userSetsValue, while text input uses updateValue.
        double value = changedParameter.getValue(scrollValue);
        changedParameter.userSetsValue(value);
    }

    public static void updateParamsFromTextfield(Parameter changedParameter, String textValue) {
        // Unparsable text leaves the parameter unchanged; the caller refuses such text before,
        // without notifying, and its redisplay puts the old value back in the field.
        try {
            double value = Text2Double.getDouble(textValue);
            changedParameter.updateValue(value);
        } catch (NumberFormatException e) {}
    }

    public static void updateSelectParameter(SelectParameter changedSelectParameter, String itemStr) {
        changedSelectParameter.userSetsValue(itemStr);
    }
}
