/*
 * Defines the hidden "Delay" in seconds, default 0, whose slider range can be rescaled to the
 * current time per division.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class XMin extends DoubleProperty4Measure {

    public XMin(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        // The fixed 0..50 s range in 0.1 s steps holds until initDelay rescales it.
        DoubleParameter xMin = new DoubleParameter("Delay", "s", 0., new DynamicMinMaxIncr(0., 50., 0.1));
        xMin.detailLevel(ParameterDetailLevel.HIDDEN);
        return xMin;
    }

    public void initDelay(double timeDivd) {
        // Lets the delay span 50 divisions in tenth-of-division steps: 1e-3 s per division gives 0
        // to 0.05 s in 1e-4 s steps.
        getParameter().slide(new DynamicMinMaxIncr(0., 50. * timeDivd, timeDivd * 0.1));
    }   

}
