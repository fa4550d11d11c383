package de.dalroTra.measure.xyMeter.parameters.parameter.location;

import java.awt.Point;

public class LocationPoint extends Point {

  private static final long serialVersionUID = 1L;
  // special constant for encoding info, that position is not set by user at any
  // time.
  public static final LocationPoint NOT_SET_BY_USER = new LocationPoint();


  /**
   * Gives "x,y", the format stringToLocationPoint reads back, e.g. (12,34) gives "12,34".
   */
  @Override
  public String toString() {
    return new StringBuilder().append(x).append(",").append(y).toString();
  }

  public static boolean userHasSetLocation(LocationPoint location) {
    if (location != NOT_SET_BY_USER) {
      return true;
    }
    return false;
  }

  /**
   * parses a compressed value "x,y" into a LocationPoint; falls back to (0,0)
   * if the value does not consist of two parts
   */
  public static LocationPoint stringToLocationPoint(String compressedValue) {
    Point point = new Point(0, 0);
    LocationPoint locationPoint = new LocationPoint();
    // Horizontal whitespace is dropped, so " 12 , 34" parses as (12,34).
    compressedValue = compressedValue.replaceAll("\\h*", "");
    String[] words = compressedValue.split(",");
    // Any other part count gives (0,0). Non-numeric parts make parseInt throw
    // NumberFormatException.
    if (words.length != 2) {
      locationPoint.setLocation(point);
      return locationPoint;
    }
    point = new Point(Integer.parseInt(words[0]), Integer.parseInt(words[1]));
    locationPoint.setLocation(point);
    return locationPoint;
  }

}
