/*
 * On a plot notification, takes the measurement's meter as a spectrum analyser and runs every
 * registered auto-start action against it.
 */
package de.dalroTra.measure.spectrum.predefined;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeasureNotificationReceiver;
import de.dalroTra.core.parameters.parameter.AutoStartActionParameter;
import de.dalroTra.measure.spectrum.SpectrumAnalyser;
import de.dalroTra.measure.xyMeter.parameters.parameter.autoStart.ShowFequencyShapeActionParameter;

public class PredefinedSpectrumMeasureNotificationReceiver extends MeasureNotificationReceiver {

  @Override 
  public void plot(Measure measure) {
    
    SpectrumAnalyser spectrumAnalyser = (SpectrumAnalyser) measure.getParameters().meter;
    
    // Each entry is cast to ShowFequencyShapeActionParameter, so any other action type stored here
    // throws ClassCastException; the meter cast above fails the same way.
    for (AutoStartActionParameter autoStartActionParameter : measure.getParameters().autoStartActionParameters.values()) {
    
      ((ShowFequencyShapeActionParameter) autoStartActionParameter).action(spectrumAnalyser);
    }    
  }

}
