/*
 * Builds the selection parameter labelled Scale for a measurement, offering LINEAR and LOG in
 * declaration order with LINEAR preselected at detail level 2; the superclass obtains it through
 * createParameter.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.scale;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class ScaleProperty extends SelectProperty4Measure<Scale> {
  

  public ScaleProperty(Parameters parameters) {
    super(parameters);
  }
  
  
  @SuppressWarnings("unchecked")
  @Override
  protected SelectParameter createParameter() {
    
    SelectParameter parameter = 
        new SelectParameter("Scale", Scale.LINEAR);
    parameter.addOptions(Scale.values());
    parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
    
    return parameter;
  }  
  
}
