/*
 * Switchable set of three FIR pulse filters sized from one system bandwidth: rectangular, windowed
 * rectangular lowpass and root raised cosine with roll-off 0.5. The constructor adds them in that
 * order. setNormalization then applies one normalization to every added system.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.RaisedCosineFilter;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.fir.pulseShaper.RootRaisedCosineFilter;
import de.dalroTra.wiring.akt.old.oldSystemSwitch.AnalogSystemSwitch;

public class SelectablePulseShaper extends AnalogSystemSwitch {

  protected double systemBandwith;

  public SelectablePulseShaper(double systemBandwith) {
    super("Pulse Shaper - OLD SelectablePulseShaper");
    this.systemBandwith = systemBandwith;
    // Each creator reads systemBandwith, so it is assigned before the systems are added.
    addSystem(createRectImpulseShaper());
    addSystem(createRectLowpassImpulseShaper());
    addSystem(createRollOffLowpassImpulseShaper());
  }

  public SelectablePulseShaper(double systemBandwith, Normalization normalization) {
    this(systemBandwith);
    setNormalization(normalization);
  }

  private Rect createRectImpulseShaper() {
    Rect filter = new Rect("Spalt-Tiefpass (Rechteck-Impuls)", getDeltaTimpulse());
    filter.setNormalizedImpulseResponseEnergy(getDeltaTimpulse());
    return filter;
  }

  private RectLowpass createRectLowpassImpulseShaper() {
    RectLowpass filter = new RectLowpass("Rechteck-Tiefpass (Si-Impuls)", systemBandwith);
    filter.setDeltaTs(4);
    filter.setWindow(Window.HANN);
    filter.setNormalizedImpulseResponseEnergy(getDeltaTimpulse());
    return filter;
  }

  private RaisedCosineFilter createRollOffLowpassImpulseShaper() {
    RaisedCosineFilter filter =
        new RootRaisedCosineFilter(systemBandwith, 0.5);
    filter.setDeltaTs(4);
    filter.setNormalizedImpulseResponseEnergy(getDeltaTimpulse());
    return filter;
  }

  /**
   * Pulse duration from the bandwidth: 0.5 / 1000 Hz = 5E-4 s, the bit duration DigitalBaseband
   * uses.
   */
  private double getDeltaTimpulse() {
    return 0.5/systemBandwith;
  }

  public void setNormalization(Normalization normalization) {
    // Casts every added system to NormalizedFIR, so each one must be of that type or a
    // ClassCastException is thrown. The creators already set the impulse response energy; it is
    // applied again after normalize so that it is the last value set.
    for(AnalogSISOSystem system : systems)
      ((NormalizedFIR)system).normalize(normalization);

    // nur bei IMPULS_RESPONSE_ENERGY die Energie der Impulsantwort auf die Pulsdauer setzen
    if(normalization == Normalization.IMPULS_RESPONSE_ENERGY)
      for(AnalogSISOSystem system : systems)
        ((NormalizedFIR)system).setNormalizedImpulseResponseEnergy(getDeltaTimpulse());
  }
}
