/*
 * Select parameter for choosing the Draw style, defaulting to CONTINUOUS, shown at detail level 2
 * and offering every Draw constant as an option.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.draw;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class DrawProperty extends SelectProperty4Measure<Draw> {

    public DrawProperty(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected SelectParameter createParameter() {
        SelectParameter drawConstellationDiagram =
                new SelectParameter("Draw", Draw.CONTINUOUS );
        drawConstellationDiagram.detailLevel( ParameterDetailLevel.DETAIL_LEVEL2 );
        drawConstellationDiagram.addOptions( Draw.values() );
        return drawConstellationDiagram;
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters updatedParameters) {
        // Every user change of style calls meterReInit on the whole parameter set, rather than
        // updating single dependent parameters as CenterFrequency does.
        updatedParameters.meterReInit();
    }

}
