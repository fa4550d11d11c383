/*
 * Draws x uniformly in [0, 1000), forms exp(x * 0.001) - 1 (range 0 to about 1.72), gives it a
 * random sign by a coin flip and then scales it by the amplitude.
 */
package de.dalroTra.system.source.signalGenerator;

public class LaplaceGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    double faktor = 0.001;
    double x = (Math.random() * 1000.0);
    double out;
    if(Math.round(Math.random())==1.0){
      out = (Math.exp(x*faktor)-1);
    } else {
      out = -1.0*(Math.exp(x*faktor)-1);
    }
      out = amplitude * out;
      return out;
  }

}
