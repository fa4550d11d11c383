/*
 * Auto-start action that plots a predefined spectrum on a spectrum analyser's plotter and then
 * calls keepBeam on the analyser's meter window.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter.autoStart;

import de.dalroTra.core.parameters.parameter.AutoStartActionParameter;
import de.dalroTra.measure.spectrum.SpectrumAnalyser;
import de.dalroTra.measure.spectrum.predefined.PredefinedSpectrum;

public class ShowFequencyShapeActionParameter extends AutoStartActionParameter {
  private PredefinedSpectrum predefinedSpectrum;

  public ShowFequencyShapeActionParameter(String name) {
    super(name);
  }

  @Override
  public void action() {
  }

  /**
   * Only this overload does any work; the inherited no-argument action is empty.
   */
  public synchronized void action(SpectrumAnalyser spectrumAnalyser) {
    predefinedSpectrum = new PredefinedSpectrum(spectrumAnalyser.spectrumPlotter);
    predefinedSpectrum.plotSpectrum();
    spectrumAnalyser.getMeterWindow().keepBeam();
  }
}
