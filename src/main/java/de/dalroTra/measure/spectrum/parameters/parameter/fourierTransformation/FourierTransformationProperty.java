/*
 * Builds the selection parameter through which the Fourier transformation variant is chosen for a
 * measurement; the superclass receives the measurement parameters and obtains its parameter from
 * createParameter.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class FourierTransformationProperty extends SelectProperty4Measure<FourierTransformation> {
  
  
  public FourierTransformationProperty(Parameters parameters) {
    super(parameters);
  }
  
  
  @SuppressWarnings("unchecked")
  @Override
  protected SelectParameter createParameter() {
    
    SelectParameter parameter = 
        new SelectParameter("Fourier Transformation", FourierTransformation.FFT);
    // Options appear in enum declaration order, with FFT preselected.
    parameter.addOptions(FourierTransformation.values());
    parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL3);
    
    return parameter;
  }  
  
}
