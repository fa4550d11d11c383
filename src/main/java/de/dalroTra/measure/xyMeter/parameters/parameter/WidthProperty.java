/*
 * Defines the "Display size" choice for an xy meter and resizes the meter when the user picks a
 * new width.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.util.ArrayUtil;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthFrame;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PrintWidthDiagram;
import de.dalroTra.property.measure.SelectProperty4Measure;
import de.dalroTra.util.windowSize.Width;

public class WidthProperty extends SelectProperty4Measure<Width> { 
    
    public WidthProperty(Parameters parameters) {
        super(parameters);
    }
    
    @Override
    protected SelectParameter createParameter() {
        // Default is half of the portal frame width; shown only at DETAIL_LEVEL3.
        SelectParameter xyWidth = new SelectParameter("Display size", PortalWidthFrame.HALF);
        xyWidth.detailLevel(ParameterDetailLevel.DETAIL_LEVEL3);
        xyWidth.addOptions(getPossibleValues());
        return xyWidth; 
    }

    private Object[] getPossibleValues() {
        // The options are the values of the three width enums in one array, frame widths first,
        // then diagram widths, then print widths.
        return ArrayUtil.addAll(PortalWidthFrame.values(), PortalWidthDiagram.values(), PrintWidthDiagram.values());
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters updatedParameters) {             
        // The cast requires an XYMeterParameters, else a ClassCastException is thrown; the chosen
        // width is applied at once here, while XYMeterParameters.processDependencies reapplies it
        // to meterSize later.
        Width width = ((XYMeterParameters)updatedParameters).getWidth().getValue();
        (updatedParameters).meterResize(width);
    }
}
