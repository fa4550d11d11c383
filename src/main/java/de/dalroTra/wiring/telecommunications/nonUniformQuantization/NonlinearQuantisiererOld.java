/*
 * Quantizes each input sample uniformly: the range from -maxAmplitude to +maxAmplitude is split
 * into 2^nc intervals, and the input is rounded to the nearest multiple of the interval size. init
 * recomputes these derived values whenever the bit count or the amplitude changes. For example, nc
 * 3 and amplitude 1 give 8 intervals of 0.25 and hilf 4, so an input of 0.3 gives round(1.2) = 1,
 * and 1 / 4 = 0.25.
 */
package de.dalroTra.wiring.telecommunications.nonUniformQuantization;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.system.siso.MaxAmplitudeSignaling;

/**
 * K-Bit pro Abtastwert (Quantisierungsstufen: 2^K)
 *
 */
public class NonlinearQuantisiererOld extends AnalogSISOSystem {

  protected IntProperty nc;

  private double maxAmplitude = 1;
  private double quantRange;
  private double sizeQuantInt;
  private int numQuantInt;
  private double hilf;

  public NonlinearQuantisiererOld(String id, int nc) {
    super(id);
    // The property must exist before init runs, because init reads its value.
    this.nc = intProperty(nc, "Bit pro Abtastwert:", "Bit").slide(1, 64);
    init();
  }

  private void init() {
    quantRange = maxAmplitude * 2;// 1-(-1) = 2
    numQuantInt = (int) Math.pow(2, nc.getValue());
    sizeQuantInt = quantRange / numQuantInt;
    // entspricht 1 / sizeQuantInt
    hilf = numQuantInt / 2 / maxAmplitude;
  }

  @Override
  public double getSignal(double inSig) {
    // Dividing by hilf is the same as multiplying by sizeQuantInt. Inputs beyond ±maxAmplitude are
    // not clipped: 1.3 gives round(5.2) = 5, which is 1.25.
    double hilf2 = Math.round(inSig / sizeQuantInt);
    // Signal Q
    double quantisierung = hilf2 / hilf;
    return quantisierung;
  }

  /**
   * Recomputes the step size for the new amplitude, then returns the argument unchanged.
   */
  public MaxAmplitudeSignaling setMaxAmplitude(MaxAmplitudeSignaling maxAmplitude) {
    this.maxAmplitude = maxAmplitude.getMaxAmplitude();
    init();
    return maxAmplitude;
  }

  @Override
  public void notifyPropertyChanged() {
    init();
  }
}
