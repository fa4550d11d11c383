/*
 * Contract for a pulse shape: a display name, a factory for the normalized FIR shaper at a given
 * bit duration, the symbol delay it adds, and a hook that aligns a down-sampler to that delay.
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.siso.fir.NormalizedFIR;

public interface PulseShape {

  public String getName();

  public NormalizedFIR createPulseShaper(double pathBitDuration);

  public int getSymbolDelay();

  public void synchronize(SynchronizationDownSample downSample);

}
