/*
 * Builds the selection parameter for the spectrum normalization of a measurement, offering every
 * SpectrumNormalization constant in declaration order with PERIODICAL preselected, which leaves
 * spectrum values unscaled, at detail level 2.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.normalization;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class SpectrumNormalizationProperty extends SelectProperty4Measure<SpectrumNormalization> {
  
  
  public SpectrumNormalizationProperty(Parameters parameters) {
    super(parameters);
  }
  
  
  @SuppressWarnings("unchecked")
  @Override
  protected SelectParameter createParameter() {
    
    SelectParameter parameter = 
        new SelectParameter("Spectrum", SpectrumNormalization.PERIODICAL);
    parameter.addOptions(SpectrumNormalization.values());
    parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
    
    return parameter;
  }  
  
}
