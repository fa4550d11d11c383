package de.dalroTra.system.source.signalGenerator;

import java.util.Random;

public class RandomSquareGenerator extends WaveformGenerator {
  
  private int currentRandomValue;

  private Random random = new Random();

  @Override
  protected double getOut() {
    // New level at the first sample of a period and whenever the integer part of t equals that of
    // period / 2.
    if (simulationTime.isFirstSampleInPeriod() || ((int) t == (int) (period / 2.))) {
      currentRandomValue = random.nextInt(2);
    } 
    
    double out = (currentRandomValue == 1) ? amplitude : -amplitude;
    return out;
  }
}
