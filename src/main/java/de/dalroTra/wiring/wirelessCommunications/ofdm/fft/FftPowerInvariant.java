/*
 * Reuses the IFFT calculator's wiring and layout, but createSystems replaces the transform with an
 * FFT, so it must run before connect wires the fft field.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm.fft;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.parallelSignal.FFT;

public class FftPowerInvariant extends IfftPowerInvariant {
	
	static final long serialVersionUID = -3790L;

  @Override public void configure() {
    CoreConfigModel.gui.wiringName = "FFT calculator (power invariant)";
  }

  @Override
  public void createSystems() {
    fft = new FFT();
  }
}
