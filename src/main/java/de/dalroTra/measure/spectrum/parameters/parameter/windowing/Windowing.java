/*
 * Selects whether signal samples are collected in a plain SignalArray or a WindowedSignalArray;
 * createSignalArray builds a new array of the requested size on each call, and toString gives
 * "off" or "on".
 */
package de.dalroTra.measure.spectrum.parameters.parameter.windowing;

import de.dalroTra.measure.spectrum.SignalArray;
import de.dalroTra.measure.spectrum.WindowedSignalArray;

public enum Windowing 
{
  OFF ("off") { @Override public SignalArray createSignalArray(int size) { return new SignalArray(size); } }, 
  ON ("on") { @Override public SignalArray createSignalArray(int size) { return new WindowedSignalArray(size); } };


  private String name;


  private Windowing(String name) {
    
    this.name = name;
  }
  
  
  @Override
  public String toString() {
    
    return name;
  }
  
  
  public abstract SignalArray createSignalArray(int size);

}
