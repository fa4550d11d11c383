/*
 * Reuses the Kanalkap_1 noise setup but feeds a 2000 Hz square pulse generator sampled every 1E-6
 * s, running at 100 steps per second.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.source.squarePulseGenerator.SquarePulseGenerator;

public class Kanalkap_2 extends Kanalkap_1 {

  static final private long serialVersionUID = 1007L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Rauschsignale";
    CoreConfigModel.simu.stepsPerSecond = 100;
  }

  @Override
  public void createSystems() {
    super.createSystems();
    // Reassigns the field that the parent's connect reads, after the parent has built the noise
    // and filter.
    source = new SquarePulseGenerator()
        .amplitude(1)
        .frequency(2000)
        .samplingTime(1E-6);
  }
}
