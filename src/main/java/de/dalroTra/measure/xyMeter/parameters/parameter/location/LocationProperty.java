/*
 * Measure property for a window location, backed by a LocationParameter named "Location" and shown
 * at detail level 3.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter.location;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class LocationProperty extends SelectProperty4Measure<LocationPoint> {

  public LocationProperty(Parameters parameters) {
    super(parameters);
  }

  @Override
  protected SelectParameter createParameter() {
    // It starts with the shared NOT_SET_BY_USER instance, which userHasSetLocation recognizes by
    // identity until a different point is set.
    SelectParameter parameter = new LocationParameter("Location", LocationPoint.NOT_SET_BY_USER);
    parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL3);
    return parameter;
  }
}
