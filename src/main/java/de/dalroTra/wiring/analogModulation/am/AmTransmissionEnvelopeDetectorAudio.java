/*
 * Reuses the envelope-detector wiring but, in doAdaptations, switches to upsample factor 2, a
 * 10981.91214 Hz carrier and a 0.5 ms scope time base.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Envelope detector wiring with parameters optimized for audio,
 * e.g., Carrier is 10981.91214 Hz
 */
public class AmTransmissionEnvelopeDetectorAudio  extends AmTransmissionEnvelopeDetector {

  private static final long serialVersionUID = 1L;

  @Override
  public void doAdaptations() {
    CoreConfigModel.gui.wiringName = "AM transmission - envelope detector (audio optimized)";

    int upsampleFactor = 2;
    upsample = new Upsample(upsampleFactor);
    // The field and the generator are both updated because the generator read the field only at
    // construction; if adjustSpectrum runs afterwards, it starts at 10981.91214 − 5000 ≈ 5981.9
    // Hz.
    carrierFrequency  = 10981.91214;
    carrier.frequency(carrierFrequency);
    // The source amplitude becomes 1.0 × 2 = 2.0 instead of the parent's 6.0.
    source.amplitude(1.0 * upsampleFactor);
    ConfigModel.scope = ConfigModel.scope.time(0.5e-3);
  }

  @Override
  public void adjustScope() {
    // A 0.5 ms time base shows about 5.5 periods of the 10981.91214 Hz carrier.
    ConfigModel.scope = new Scope().amplitude(.5).time(0.5e-3).size(AspectRatio._235);
    adder.getOutWire().set(new ScopeChannel().preferredChannel(0).show());
    multi.getOutWire().set(new ScopeChannel().preferredChannel(1).show());
  }

}
