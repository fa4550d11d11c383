/*
 * Presets seven paths with fixed delays and relative powers in dB.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel.complex;

public class ExtendedPedestrianAmodel extends DopplerMultipathFading {

  public ExtendedPedestrianAmodel() {
    pathDelays(0, 0.03, 0.07, 0.09, 0.11, 0.19, 0.41);
    relativePowers(0, -1, -2, -3, -8, -17.2, -20.8);
  }
}
