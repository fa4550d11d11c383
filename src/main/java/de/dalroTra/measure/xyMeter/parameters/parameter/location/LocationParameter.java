/*
 * Select parameter that restores its value from compressed "x,y" text as a LocationPoint.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter.location;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;

public class LocationParameter extends SelectParameter {

  public LocationParameter(String name, Object value) {
    super(name, value);
  }

  @Override
  public void setCompressedValue(ChangePrivilege actor, String compressedValue) {
    // The stored value is always a new instance, so a restored point never matches NOT_SET_BY_USER
    // by identity.
    LocationPoint locationPoint = new LocationPoint();
    locationPoint.setLocation(LocationPoint.stringToLocationPoint(compressedValue));
    setValue(actor, locationPoint);
  }
}
