/*
 * The y minimum for spectrum displays, named "Start Amplitude", with the same default of -5
 * divisions but a wider -100 to 100 range.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;

public class YMinSpectrum extends YMin {
    
    public YMinSpectrum(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected IntParameter createParameter() { 
        IntParameter p = new IntParameter("Start Amplitude", -5, new DynamicMinMaxIncr(-100., 100., 1.)).baseUnit("Div");
        p.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1); 
        return p;
    }     
}
