/*
 * Supplies the detail level for the x and y division properties, read from the config at each call
 * rather than fixed when the parameter is created.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevelProvider;

public class DisplayParameterDetailLevelProvider implements ParameterDetailLevelProvider {

    @Override
    public ParameterDetailLevel getDetailLevel() {
        return ConfigModel.xyMeter.style.PARAMETER_DETAIL_LEVEL_XY_DIVISIONS;
    }

}
