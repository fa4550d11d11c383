/*
 * Select parameter for switching averaging off or on, defaulting to OFF and shown at detail level
 * 2.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.averaging;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class AveragingProperty  extends SelectProperty4Measure<Averaging> {


    public AveragingProperty(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected SelectParameter createParameter() {
        SelectParameter averaging = new SelectParameter("Averaging", Averaging.OFF);
        // The options come from Averaging.values(), so every constant of the enum is offered
        // without listing it here.
        averaging.addOptions( Averaging.values() );
        averaging.detailLevel( ParameterDetailLevel.DETAIL_LEVEL2);
        return averaging;
    }

}
