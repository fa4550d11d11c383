/*
 * Runs the DigitalBaseband wiring at 1,000,000 simulation steps per second and shows the bit error
 * meter, so error statistics build up quickly.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;

public class DigitalBasebandBandSpeedTest extends DigitalBaseband {

  private static final long serialVersionUID = 1007L;
  @Override
  public void configure() {
    super.configure();
  }

  @Override
  public void adjustMeasures() {
    super.adjustMeasures();
    bitErrorMeter.show();
  }

  @Override
  public void doAdaptations() {
    super.doAdaptations();
    CoreConfigModel.simu.stepsPerSecond = 1000000;

    // Attaches the eye-pattern scope to the receive filter output without calling show.
    matchedFilter.getOutWire().set(ConfigModel.scope.amplitude(0.2).display(LuminicanceOption.EYE_PATTERN));
  }

}
