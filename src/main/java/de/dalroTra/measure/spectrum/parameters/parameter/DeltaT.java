/*
 * Read-only time-step value in seconds, created with a range of 0 to 10 in steps of 1e-9;
 * initDelay later replaces that range based on a per-division time.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class DeltaT extends DoubleProperty4Measure {
    public DeltaT(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter deltaTSec = new DoubleParameter("\u0394T", "s", 0, new DynamicMinMaxIncr(0, 10, 0.000000001));
        deltaTSec.detailLevel(ParameterDetailLevel.READ_ONLY);
        return deltaTSec;
    }

    public void initDelay(double timeDivd) {
        // Example: with timeDivd 0.001 the range becomes 0 to 0.05 with a step of 0.0001.
        getParameter().slide(new DynamicMinMaxIncr(0,50*timeDivd, timeDivd*0.1));
    }

}
