/*
 * Builds the selection parameter labelled Windowing for a measurement, offering OFF and ON with
 * OFF preselected at detail level 2, so a plain signal array is created unless windowing is
 * switched on.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.windowing;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class WindowingProperty extends SelectProperty4Measure<Windowing> {
  

  public WindowingProperty(Parameters parameters) {
    super(parameters);
  }
  
  
  @SuppressWarnings("unchecked")
  @Override
  protected SelectParameter createParameter() {
    
    SelectParameter parameter = 
            new SelectParameter("Windowing", Windowing.OFF);
    parameter.addOptions(Windowing.values());
    parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
    
    return parameter;
  }  
  
}
