/*
 * The two axis scales, linear and log, with capitalized display names.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.scale;

public enum Scale {

  LINEAR {
    public String toString() { return "Linear"; }
  },
  LOG {
    public String toString() { return "Log"; }
  },  
 
  ;

}
