/*
 * Configures a Jakes-style channel with noOfPaths paths. All paths have zero delay and equal
 * relative power, and their angles of incidence are spread evenly from 0 to 180 degrees with a
 * small random offset. Because every path lands on tap 0, fading comes only from their differing
 * Doppler shifts. init must run before the channel is built.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel.complex;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.util.Math2;

public class JakesComplexMultipathFadingChannel extends DopplerMultipathFading {

  private int noOfPaths;

  public void init(int noOfPaths) {
    this.noOfPaths = noOfPaths;
    pathDelays(getPathDelays());
    relativePowers(getRelativePowers());
    anglesOfIncidence(getAnglesOfIncidence());
    setPropertyLevels();
  }

  private void setPropertyLevels() {
    for (Parameter parameter : getImplementation().getMainParameters().values()) {
      // Delay and power parameters move to detail level 2, and parameters using the angle/phase
      // unit string move to level 1.
      if ("dB".equalsIgnoreCase(parameter.getUnitStr()) || "s".equalsIgnoreCase(parameter.getUnitStr())) {
        parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
      }
      if (parameter.getUnitStr().contains("\ufffd")) {
        parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
      }
    }
  }

  private double[] getPathDelays() {
    double[] pathDelays = new double[noOfPaths];
    for (int i=0; i<pathDelays.length; i++) {
      pathDelays[i] = 0;
    }
    return pathDelays;
  }

  private double[] getRelativePowers() {
    double[] relativePowers = new double[noOfPaths];
    // Every path gets the same dB value derived from the share 1/noOfPaths.
    double generalRelativePower = Math2.getPowerDb(1.0/noOfPaths);
    for (int i=0; i<relativePowers.length; i++) {
      relativePowers[i] = generalRelativePower;
    }
    return relativePowers;
  }

  private double[] getAnglesOfIncidence() {
    double[] anglesOfIncidence = new double[noOfPaths];
    double angleDelta = 180.0 / (noOfPaths-1);
    for (int i=0; i<anglesOfIncidence.length; i++) {
      double randomAngle = 2 * Math.random() - 1; // randomness
      // Math.random() lies in [0,1), so the offset lies in [-1,1); with 5 paths the base angles
      // are 0, 45, 90, 135 and 180.
      anglesOfIncidence[i] = angleDelta * i + randomAngle;
    }
    return anglesOfIncidence;
  }
}
