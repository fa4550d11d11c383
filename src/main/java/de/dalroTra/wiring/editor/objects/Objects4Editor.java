/*
 * Holds a fixed array of class-name strings for editor objects: measurement entries, one layout
 * entry, and java.lang.String, which is the only entry starting with java.
 */
package de.dalroTra.wiring.editor.objects;

/**
 * Editor objects
 *
 */
public class Objects4Editor {
  
  public static final String[] SET = {
    
    "measure.ConstellationDiagram",
    "measure.DigitalScope",
    "measure.Multimeter",
    "measure.Power",
    "measure.Scope",
    "measure.ScopeChannel",
    "measure.ComplexScope",
    "measure.SignalViewer",
    "measure.Spectrum",
    "measure.signalLogging.SignalLogging",
    "measure.AudioPlayer",
    "measure.AudioPlayerStereo",
    "measure.ProbabilityDensity",

    "core.layout.auto.layout.Layout",
    
    "java.lang.String"
  };
}
