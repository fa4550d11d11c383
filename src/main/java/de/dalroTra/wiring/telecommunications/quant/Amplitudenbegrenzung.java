/*
 * Splits each input sample into a clipped part on output 0 and the clipping error on output 1, so
 * the two outputs always add back to the input. Before the circuit is built, it sends the limit
 * downstream as a MaxAmplitudeSignaling.
 */
package de.dalroTra.wiring.telecommunications.quant;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.siso.MaxAmplitudeSignaling;

public class Amplitudenbegrenzung extends Simo {

  private double maxAmplitude, minAmplitude;

  public Amplitudenbegrenzung(double maxAmplitude) {
    // Two output ports: clipped signal and error.
    super(2);

    name("Clipper");
    this.maxAmplitude = maxAmplitude;
    // The limits are symmetric around zero.
    minAmplitude = -maxAmplitude;
  }

  @Override
  public void step(Signal sig) {
    AnalogSignal inSignal = (AnalogSignal) sig;
    double in = inSignal.analogValue();

    double amplitudenfehler = getAmplitudenfehler(in);
    double out0 = in - amplitudenfehler;
    double out1 = amplitudenfehler;

    output(0, getOutSignal(out0, inSignal));
    output(1, getOutSignal(out1, inSignal));
  }

  /**
   * With maxAmplitude 1: input 1.5 gives an error of 0.5 + 1e-12 and output 1 - 1e-12. Input -1.5
   * gives error -0.5 and output -1. Input 0.3 takes the middle branch, so fehler is 1 and the
   * error is 0.
   */
  private double getAmplitudenfehler(double in) {

    double fehler =
        (in >= maxAmplitude)? Math.abs(in) + 1e-12 :
        (in <= minAmplitude)? in : maxAmplitude;

    double amplitudenfehler =
        (fehler >= 0)? fehler - maxAmplitude : fehler + maxAmplitude;
    return amplitudenfehler;
  }

  @Override
  public void notifyBeforeBuild() {
    forwardAmplitudenbegrenzung(maxAmplitude);
  }

  private void forwardAmplitudenbegrenzung(double maxAmplitude) {
    MaxAmplitudeSignaling maxAmplitudeSignaling = new MaxAmplitudeSignaling(maxAmplitude);
    super.forwardSignaling(maxAmplitudeSignaling);
  }
}
