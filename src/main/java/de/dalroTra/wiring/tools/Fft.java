/*
 * Reuses the IfftPowerInvariant wiring as an FFT calculator. createSystems puts a forward FFT into
 * the inherited fft field, and adaptFftScope puts the shared complex scope on the FFT output, with
 * amplitude 2, a y range of 0 to 4 and position (x, 5).
 */
package de.dalroTra.wiring.tools;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.system.siso.parallelSignal.FFT;
import de.dalroTra.wiring.wirelessCommunications.ofdm.fft.IfftPowerInvariant;

public class Fft extends IfftPowerInvariant {
  static final long serialVersionUID = -3790L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "FFT calculator";
  }

  @Override public void createSystems() {
    fft = new FFT(false);
  }

  @Override protected void adaptFftScope(int x) {
    fft.getOutWire().set(ConfigModel.complexScope.amplitude(2).
            yRange(new Range(0,4)).location(x,5));    }
}
