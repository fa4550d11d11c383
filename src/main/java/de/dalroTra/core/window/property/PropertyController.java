package de.dalroTra.core.window.property;

import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.measure.Parameters;

/**
 * PropertyController is the controller in MVC,
 * manages the property window.
 * 
 * Offers methods used by the
 * window / view
 */
public interface PropertyController {

    /**
     * Called by window on closing.
     */
    void closePropertyWindow();

    /**
     * Called by the window after the user changes a parameter.
     */
    Parameters notifyParameterChanged(DetailLevelParameter changedParameter);

    Parameters getDisplayParameters();

    /**
     * PropertyWindow calls this before it builds its first view.
     */
    void resetDisplayParameters();

    void commitParameterChanges2Display();

    void processParameterChanged(DetailLevelParameter changedParameter);

}
