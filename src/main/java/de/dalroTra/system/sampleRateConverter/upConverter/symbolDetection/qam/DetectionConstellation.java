package de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationPoint;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

/**
 *
 *Extension of the {@link ConstellationSequence constellation sequence}.
 *
 *The constellation points are arranged in a two dimensional ConstellationPoint array.
 *The second dimension represents the position on the real axis, the first dimension
 *the position on the imaginary axis.
 */
public class DetectionConstellation {

  private ConstellationPoint[][] constellationPoints;
  private double halfDistance;



  /**
   * Row y, column x holds sequence index x+y*sqrtM; with sqrtM 4, index 6 lands in row 1, column
   * 2.
   */
  public DetectionConstellation(ConstellationSequence constellation){
    int sqrtM = constellation.getSqrtM();
    constellationPoints = new ConstellationPoint[sqrtM][sqrtM];
    for (int y = 0; y < sqrtM; y++) {
      for (int x = 0; x < sqrtM; x++) {
        constellationPoints[y][x] = constellation.array()[x+y*sqrtM];
      }
    }
    // Assumes points 0 and 1 are real-axis neighbours with equal spacing; real parts -3 and -1
    // give 1. Needs at least two points.
    halfDistance = (constellation.array()[1].getSymbol().re()-constellation.array()[0].getSymbol().re())/2d;
  }

  /**
   * @return the extended constellation points as two dimensional ConstellationPoint array.
   */
  public ConstellationPoint[][] array(){
    // Returns the internal array, so changes to it affect detection.
    return constellationPoints;
  }

  /**
   *helper for calculation
   * @return half distance of two points which are next to each other.
   */
  public double getHalfDistance() {
    return halfDistance;
  }
}
