/*
 * Runs the rectangular-pulse variant with the AWGN noise output switched back on at 100 steps per
 * second; both settings come after the parent's adaptations and so override them.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.core.config.CoreConfigModel;

public class DigitalBasebandBandWithImpulseinterferenceDemo extends
    DigitalBasebandBandWithImpulseinterference {

  private static final long serialVersionUID = 1007L;

  @Override
  public void doAdaptations() {
    super.doAdaptations();
    awgn.getNoise().outputOn(true);
    CoreConfigModel.simu.stepsPerSecond=100;
  }
}
