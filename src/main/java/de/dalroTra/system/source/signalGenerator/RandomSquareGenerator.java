package de.dalroTra.system.source.signalGenerator;

import java.util.Random;

public class RandomSquareGenerator extends WaveformGenerator {
  
  private int currentRandomValue;

  private boolean secondHalfDrawn;

  private Random random = new Random();

  @Override
  protected double getOut() {
    // New level at the first sample of a period and once at the first sample where t reaches
    // period / 2.
    if (simulationTime.isFirstSampleInPeriod()) {
      currentRandomValue = random.nextInt(2);
      secondHalfDrawn = false;
    } else if (!secondHalfDrawn && t >= period / 2.) {
      currentRandomValue = random.nextInt(2);
      secondHalfDrawn = true;
    } 
    
    double out = (currentRandomValue == 1) ? amplitude : -amplitude;
    return out;
  }
}
