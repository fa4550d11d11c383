/*
 * Reuses the IfftPowerInvariant wiring as an IFFT calculator. createSystems puts an inverse FFT
 * into the inherited fft field, replacing whatever transform the parent would create.
 * adaptFftScope puts the shared complex scope on the IFFT output with amplitude 2, a y range of 0
 * to 4 and position (x, 5).
 */
package de.dalroTra.wiring.tools;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.parallelSignal.IFFT;
import de.dalroTra.system.source.complex.manualInput.ManualInputComplexSource;
import de.dalroTra.wiring.wirelessCommunications.ofdm.fft.IfftPowerInvariant;

public class Ifft extends IfftPowerInvariant {
  static final long serialVersionUID = -3790L;

  Source manualInput = new ManualInputComplexSource();

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "IFFT calculator";
  }

  @Override public void createSystems() {
    fft = new IFFT(false);
  }

  @Override protected void adaptFftScope(int x) {
    fft.getOutWire().set(ConfigModel.complexScope.amplitude(2).
            yRange(new Range(0,4)).location(x,5));    }
}
