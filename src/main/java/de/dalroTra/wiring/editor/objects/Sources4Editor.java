/*
 * Holds a fixed array of class-name strings for sources offered to the editor, with the entries
 * under complex. grouped first.
 */
package de.dalroTra.wiring.editor.objects;

/**
 * Editor sources.
 */
public class Sources4Editor {
  
  /**
   * Some entries carry a package path and some, such as SineGenerator, only a bare name; the
   * trailing comma after the last entry is legal in a Java array initializer.
   */
  public static final String[] SET = {
    
    "complex.ComplexDcSource",
    "complex.ComplexInverseSineGenerator",
    "complex.ComplexSineGenerator",
    "complex.manualInput.ManualInputComplexSource",
    "complex.usrp.file.FileSignalSource",
    "complex.usrp.udp.UsrpUdpSource",
    
    "CosMinusSineGenerator",
    "CosSineGenerator",
    "digitalSignalGenerator.DigitalSignalGenerator",
    "gaussianNoise.GaussianNoise",
    "signalGenerator.SignalGenerator",
    "SineGenerator",
    "squarePulseGenerator.SquarePulseGenerator",
    "wave.analogSignalGenerator.AudioSignalGenerator",
    "wave.analogSignalGenerator.WavSignalGenerator",
    "wave.complexSignalGenerator.AudioStereoSource",
    "wave.complexSignalGenerator.ComplexSamplesSource",
  };
}
